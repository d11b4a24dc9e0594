/*
 * Builds the settings screen, where each row either opens another route or runs an action, and the
 * cache size and version labels are filled once when the screen starts. Clearing the cache sets
 * the size label to a fixed zero text instead of measuring again. Logging out first calls the
 * login service, then does the rest of the clean-up and the jump to the splash route after a 300
 * ms delay.
 */
package com.vallatix.user.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.network.constant.BASE_H5_URL
import com.vallatix.user.R
import com.vallatix.user.databinding.ActivitySettingBinding
import com.vallatix.user.manager.AppUpdateManager
import com.vallatix.user.manager.CacheCleanManager
import com.vallatix.user.viewmodel.SettingViewModel

@Route(path = "/user/activity/SettingActivity")
class SettingActivity : BaseMvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    private var toLoginPage: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setMiddleText(getStringFromResource(R.string.user_setting))
        inializeView()
    }

    private fun inializeView() {
        mBinding.apply {
                userinfoView.click {
                    ARouter.getInstance().build("/user/activity/info").navigation()
                }

                cacheSetting.click {
                    CacheCleanManager.clearAllAppCache(this@SettingActivity)
                    TipsToast.showTips("缓存已清除")
                    mBinding.cacheSizeText.text = "0MB"
                }

                cacheSizeText.text = CacheCleanManager.getTotalCacheSize(this@SettingActivity)

                // Opens the article route on the about page under the H5 base URL, with its title
                // bar hidden.
                productInfo.click {
                    ARouter.getInstance().build("/main/article/ArticleDetailActivity")
                            .withString("url", "$BASE_H5_URL/about")
                            .withBoolean("hide_title", true)
                            .navigation()
                }

                exitButton.click {
                    LoginServiceProvider.getLoginService().logout(this@SettingActivity)
                    // The login service call has already been made when this 300 ms callback runs,
                    // and only inside the callback is user info cleared, the splash route launched
                    // and this screen finished.
                    Handler().postDelayed({
                        UserServiceProvider.clearUserInfo()
                        TipsToast.showTips(getStringFromResource(R.string.userinfo_logout_success))
                        // Using CLEAR_TASK together with NEW_TASK removes every activity in the
                        // task before the splash opens, and the launch carries isFromLogout set to
                        // true.
                        ARouter.getInstance().build("/splash/activity/splash")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withBoolean("isFromLogout",true).navigation(this@SettingActivity)

                        this@SettingActivity.finish()
                        toLoginPage=true
                    }, 300)
                }

            // aboutUsVersion and versionNew get opposite visibilities from the same hasNewVersion
            // check, so exactly one of them is shown.
            aboutUsVersion.visibility =
                if (AppUpdateManager.getInstance().hasNewVersion(this@SettingActivity)) View.GONE else View.VISIBLE
            aboutUsVersion.text =
                getString(
                    R.string.app_version,
                    AppUpdateManager.getInstance().getAppVersion(this@SettingActivity)
                )

            versionNew.visibility =
                if (AppUpdateManager.getInstance().hasNewVersion(this@SettingActivity)) View.VISIBLE else View.GONE
        }
    }

}
