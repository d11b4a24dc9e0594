/*
 * Decides where the app goes at launch: the login flow, the onboarding guide or the home page.
 * Before the base onCreate it moves a global guide-shown flag into a per-user key and sets
 * hasCurUserShownGuidePage. initView then goes straight to the login flow after logout, starts an
 * 800 ms countdown if privacy was accepted, or shows the privacy dialog. The login flow either
 * checks the guide status (locally or through the view model, whose LiveData picks home or
 * onboarding) or opens the login page with this activity as the result listener. Once toOtherPage
 * is set, onResume closes the splash if the user is still logged out.
 */
package com.vallatix.main.ui.splash

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.ProtocalDialog
import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.common.listener.LoginResultListener
import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.common.task.AllInitTask
import com.vallatix.common.task.BDAdSdk
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.countDownCoroutines
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.log.LogUtil
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.R
import com.vallatix.main.databinding.ActivitySplashBinding
import com.vallatix.network.constant.APP_PRIVATE_POLICY_LINK
import com.vallatix.network.constant.APP_USER_POLICY_LINK
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/splash/activity/splash")
class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>(), LoginResultListener {
    private var isFromLogout = false
    private var hasCurUserShownGuidePage = false
    private var toOtherPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the flag is ready before anything the base class does
        // during creation.
        initShowGuidePage()
        super.onCreate(savedInstanceState)
        WebViewPool.getInstance().preload()
    }

    private fun initShowGuidePage() {
        try {
            val preValue = SPStorageUtil.getInstance().getBooleanValueBySP("hasShownOnBoardPage", false)
            // The global flag is copied to a key prefixed with the user's uid and then removed.
            // For uid 42 the key becomes 42hasShownOnBoardPage. A null uid gives the prefix null.
            if (preValue && UserServiceProvider.isLogin()) {
                SPStorageUtil.getInstance()
                    .putStringValueBySP(UserServiceProvider.userInfo?.uid + "hasShownOnBoardPage", "GuideHasShown")
                SPStorageUtil.getInstance().removeValueBySP("hasShownOnBoardPage")
            }
            // preValue still holds the value read before removal, so a migrated user counts as
            // shown. Comparing with GuideHasShown ignores case. On any exception the flag stays
            // false.
            hasCurUserShownGuidePage = SPStorageUtil.getInstance()
                .getStringValueBySP(UserServiceProvider.userInfo?.uid + "hasShownOnBoardPage", "")
                .equals("GuideHasShown", true) || preValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Coming from logout skips both the privacy dialog and the countdown.
        isFromLogout = intent.getBooleanExtra("isFromLogout", false)
        if (isFromLogout) {
            gotoLoginPage()
        } else if (VallaTixAppHelper.agreeSplashPrivacy) {
            gotoNextActivity()
            initDouYinSDK()
        } else {
            showProtocalDialog()
        }
        // 上报用户行为
        try {
            // Only logged-in users are reported, and any failure is swallowed.
            if (UserServiceProvider.isLogin()) {
                mViewModel.reportSplashUserBehavior()
            }
        } catch (_: Exception) {
        }
    }

    override fun initData() {
        super.initData()
        // Handles the reply to getShownGuideStatus. A non-empty list saves the per-user mark and
        // opens home. A null or empty list opens onboarding.
        mViewModel.shownLiveData.observe(this) { shownGuideList ->
            if (shownGuideList != null && shownGuideList.isNotEmpty()) {
                SPStorageUtil.getInstance()
                    .putStringValueBySP(UserServiceProvider.userInfo?.uid + "hasShownOnBoardPage", "GuideHasShown")
                gotoMainPage()
            } else {
                junmpToGuidePage()
            }
        }
    }

    /**
     * 弹出隐私政策
     */
    private fun showProtocalDialog() {
        // Maps each link label to its URL for the dialog message.
        val map: MutableMap<String, String> = mutableMapOf()
        map.put(getString(R.string.app_privacy_content_userprotocal_name), APP_USER_POLICY_LINK)
        map.put(getString(R.string.app_privacy_content_protocal_name), APP_PRIVATE_POLICY_LINK)

        ProtocalDialog
            .Builder(this)
            .setTitle(R.string.app_privacy_title.getStringFromResource())
            .setMessage(R.string.app_privacy_content.getStringFromResource(), map)
            .setAutoDismiss(true)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setConfirm(R.string.app_privacy_content_protocal_agree)
            .setonConfirmListener { dialog ->
                VallaTixAppHelper.agreeSplashPrivacy = true
                // Consent is kept both in the in-memory helper flag and in storage under
                // agreePrivacy.
                SPStorageUtil.getInstance().putBooleanValueBySP("agreePrivacy", true)
                initThirdSDK()
                gotoNextActivity()
            }
            .setCancel(R.string.app_privacy_content_protocal_refuse)
            .setonCancelListener { dialog ->
                dismissLoading()
                // Refusing closes the splash with no navigation.
                finish()
            }
            .create()
            .show()
        // Set whenever the dialog is shown, whatever the user chooses later.
        VallaTixAppHelper.firstUseApp = true
    }

    private fun initThirdSDK() {
        // On the consent path all SDK setup runs here. When consent was given earlier, initView
        // calls only initDouYinSDK.
        initDouYinSDK()
        //极光初始化
        JCollectionAuth.setAuth(VallaTixAppHelper.application, true)

        val allInitTask = AllInitTask()
        allInitTask.startTasks(VallaTixAppHelper.application)
    }

    private fun initDouYinSDK() {
        try {
            // Errors are only logged, so navigation still goes ahead if the SDK fails.
            BDAdSdk.instance.init(VallaTixAppHelper.application, this)
        } catch (e: Exception) {
            LogUtil.e("DouYinSDK", "initDouYinSDK error: ${e.message}")
        }
    }

    /**
     * 倒计时结束后跳转到指定页面
     */
    private fun gotoNextActivity() {
        // onTick does nothing. The only effect is gotoLoginPage on finish, and the timer is tied
        // to lifecycleScope.
        countDownCoroutines(
            0,
            800L,
            lifecycleScope,
            onTick = {},
            onFinish = {
                gotoLoginPage()
            })
    }

    private fun gotoGuidePage() {
        // A known local mark skips the server query.
        if (hasCurUserShownGuidePage) {
            gotoMainPage()
        } else {
            //检查用户是否有新人引导配置
            mViewModel.getShownGuideStatus()
        }
    }

    private fun junmpToGuidePage() {
        // Clearing the task takes the splash off the back stack.
        ARouter.getInstance().build("/main/activity/onboarding")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
    }

    private fun gotoMainPage() {
        ARouter.getInstance().build("/main/activity/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
    }

    private fun gotoLoginPage() {
        if (UserServiceProvider.isLogin()) {
            // 检查用户是否有新人引导配置
            gotoGuidePage()
        } else {
            // Old listeners are dropped first, so only this activity gets the login result.
            LoginServiceProvider.loginService.clearAllListeners()
            LoginServiceProvider.loginService.setLoginResultListener(this)
            LoginServiceProvider.loginService.jump2LoginPage(this)
        }
        // MainScope is not tied to this activity. Until this flag turns true 300 ms later,
        // onResume will not finish the splash.
        MainScope().launch {
            delay(300L)
            toOtherPage = true
        }
    }

    override fun onLoginSuccess(result: String) {
        UserServiceProvider.userService.getUserInfo()?.login_type
        // A regist result, in any case, means a new account, which goes straight to onboarding.
        // Otherwise the per-user key is read again, now that the uid is known after login.
        if ("regist".equals(result, true)) {
            junmpToGuidePage()
        } else {
            val shownStatus =
                hasCurUserShownGuidePage || SPStorageUtil.getInstance()
                    .getStringValueBySP(UserServiceProvider.userInfo?.uid + "hasShownOnBoardPage", "")
                    .equals("GuideHasShown", true)
            hasCurUserShownGuidePage = shownStatus
            gotoGuidePage()
        }
    }

    override fun onLoginFailure(errorCode: Int, errorMessage: String) {
        // Only code 2 closes the splash. Any other failure leaves it open.
        if (errorCode == 2) {
            MainScope().launch {
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Clearing after finishing stops the login service from calling back into this activity.
        LoginServiceProvider.loginService.clearAllListeners()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the login page still logged out closes the splash.
        if (toOtherPage && !UserServiceProvider.isLogin()) {
            MainScope().launch {
                finish()
            }
        }
    }

}
