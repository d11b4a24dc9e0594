/*
 * A debug settings screen, reachable by router path or by the start helper, that wires each button
 * in initView to a testing action. Backend environment, lane, H5 test URL, A/B group and
 * guide-mask flags are persisted through SPStorageUtil. Most of those handlers then end the
 * process so the next launch reads the new values. Other buttons share a link, set a push alias,
 * copy the push registration id, open typed links or router paths, and request image permission
 * before opening a picker. initData restores the stored A/B choice into the radio buttons.
 */
package com.vallatix.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.framework.base.BaseDataBindActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.log.LogUtil
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.databinding.ActivityTestBinding
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.share.share.Share
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.thirdsdk.PermissionInterceptor
import com.vallatix.thirdsdk.image.PictureUtils
import com.vallatix.update.listener.OnButtonClickListener
import com.vallatix.update.manager.DownloadManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvinex.push.PushManager
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registering this path with ARouter lets other modules open the screen by path string without a
 * class reference.
 */
@Route(path = "/main/activity/test")
class TestActivity : BaseDataBindActivity<ActivityTestBinding>(), OnButtonClickListener,
    PictureUtils.OnPictureSelectorResultListener {

    companion object {
        private const val REQUEST_CODE_SAF = 42
        private const val REQUEST_CODE_LEGACY = 44

        /**
         * Launches with an explicit intent that carries no extras.
         */
        fun start(context: Context, index: Int = 0) {
            val starter = Intent(context, TestActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var manager: DownloadManager? = null
    private val url = "https://download.example/app.apk"
    private val apkName = "appupdate.apk"
    /**
     * Pre-fills inputs from stored values and binds every click handler; the checked states and
     * registration id are read once here and not refreshed later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.share.click {
            shareLink(mBinding.share, this)
        }

        mBinding.pushSetAlias.click {
            val pushManager = PushManager.getInstance()
            pushManager.setAlias(this, "123456")
        }
        // exit(0) ends the VM right after the user info is cleared, so the next start begins
        // without a logged-in user.
        mBinding.resetApp.click {
            UserServiceProvider.clearUserInfo()
            Runtime.getRuntime().exit(0)
        }

        mBinding.selectImage.click {
            // The interceptor wraps the permission request; only on grant does the picker open. It
            // allows up to 4 images, starts from an empty selection and reports back to onResult,
            // because this activity is the listener.
            XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        val mImageSelectList = ArrayList<LocalMedia>()
                        PictureUtils.createImageMax(
                            this@TestActivity,
                            4,
                            mImageSelectList,
                            this@TestActivity
                        )
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {

                    }
                })
        }

        mBinding.selectPdf.click {

        }

        mBinding.btnJump.click {
            // The typed text is passed as the "url" extra, so an empty field sends an empty string
            // rather than no extra.
            ARouter.getInstance().build("/main/article/ArticleDetailActivity")
                .withString("url", mBinding.etUrl.text.toString())
                .navigation()
        }

        mBinding.btnClear.click {
            mBinding.etUrl.setText("")
        }

        // Each environment button updates the in-memory env and persists it under "env"; unlike
        // the H5, lane and A/B buttons, these do not restart the process.
        mBinding.qaEnv.click {
            VallaTixAppHelper.env = VallaTixAppHelper.TEST_ENV
            SPStorageUtil.getInstance().putStringValueBySP("env", VallaTixAppHelper.env)
        }

        mBinding.preEnv.click {
            VallaTixAppHelper.env = VallaTixAppHelper.PRE_ENV;
            SPStorageUtil.getInstance().putStringValueBySP("env", VallaTixAppHelper.env)
        }

        mBinding.onlineEnv.click {
            VallaTixAppHelper.env = VallaTixAppHelper.ONLINE_ENV;
            SPStorageUtil.getInstance().putStringValueBySP("env", VallaTixAppHelper.env)
        }

        mBinding.qaEnv.isChecked = VallaTixAppHelper.isDebugEnv();
        mBinding.preEnv.isChecked = VallaTixAppHelper.isPreEnv();
        mBinding.onlineEnv.isChecked = VallaTixAppHelper.isOnlineEnv();

        // Shows the registration id as known at setup; a value assigned after this line is not
        // displayed until the screen is rebuilt.
        mBinding.tvRegid.text = PushManager.getInstance().registrationId;
        mBinding.btnCopyRegid.click {
            val clipboard: ClipboardManager = getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                "RegistrationId",
                mBinding.tvRegid.text,
            )
            clipboard.setPrimaryClip(clipData)
            TipsToast.showTips("RegistrationId copied to clipboard")
        }


        mBinding.btnJumpRouter.click {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(mBinding.etRouter.text.toString().trim())
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                TipsToast.showTips("No app can open this link")
            }
        }

        mBinding.btnClearRouter.click {
            mBinding.etRouter.text.clear()
        }

        // Restores the saved H5 URL, defaulting to empty when none was stored.
        mBinding.etH5url.setText(SPStorageUtil.getInstance().getStringValueBySP("h5TestUrl", ""))
        mBinding.btnH5jump.click {
            SPStorageUtil.getInstance()
                .putStringValueBySP("h5TestUrl", mBinding.etH5url.text.toString())
            // GlobalScope keeps this delayed exit independent of the activity, so leaving the
            // screen within the second still ends the process.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                Runtime.getRuntime().exit(0)
            }
        }
        mBinding.btnH5clear.click {
            // Clearing the field first means the stored "h5TestUrl" becomes the empty string
            // rather than being removed.
            mBinding.etH5url.setText("")
            SPStorageUtil.getInstance()
                .putStringValueBySP("h5TestUrl", mBinding.etH5url.text.toString())
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                Runtime.getRuntime().exit(0)
            }
        }
        mBinding.etLaneValue.setText(SPStorageUtil.getInstance().getStringValueBySP("env_lane", ""))
        mBinding.btnLaneOk.click {
            // The lane is set in memory and in storage under "env_lane" before the delayed exit,
            // so the restart reads it back.
            VallaTixAppHelper.env_lane = mBinding.etLaneValue.text.toString()
            SPStorageUtil.getInstance().putStringValueBySP("env_lane", VallaTixAppHelper.env_lane)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                Runtime.getRuntime().exit(0)
            }
        }
        mBinding.btnLaneReset.click {
            // As with the H5 reset, the empty field text is stored rather than the key being
            // removed.
            mBinding.etLaneValue.setText("")
            SPStorageUtil.getInstance()
                .putStringValueBySP("env_lane", mBinding.etLaneValue.text.toString())
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                Runtime.getRuntime().exit(0)
            }
        }

        mBinding.jumpAnnimatePage.click {
            startActivity(Intent(this, WebPageActivity::class.java))
        }

        mBinding.resetHomeGuideAnimation.click {
            // Removing the key, rather than writing a value, puts the guide mask back in its
            // never-shown state after the 800 ms delayed exit.
            SPStorageUtil.getInstance().removeValueBySP("hasShownNewGuideMask")
            GlobalScope.launch(Dispatchers.Main) {
                delay(800)
                Runtime.getRuntime().exit(0)
            }
        }

        mBinding.btnAbtestOk.click {
            SPStorageUtil.getInstance().putStringValueBySP(
                "Test_ABTest",
                if (mBinding.abtestA.isChecked) "A" else "B"
            )
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                Runtime.getRuntime().exit(0)
            }
        }

        mBinding.btnAbtestReset.click {
            // Removing the key makes initData leave both options unchecked on the next visit.
            SPStorageUtil.getInstance().removeValueBySP("Test_ABTest")
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000L)
                Runtime.getRuntime().exit(0)
            }
        }
    }


    fun shareLink(view: View, activity: Activity) {
        // Passes three empty strings and a fixed image link through the Share singleton, which
        // onDestroy releases for this activity.
        Share.getInstance().shareToWeChat(
            activity,
            "",
            "",
            "",
            "https://pics1.baidu.com/feed/b151f8198618367ac422d00e142890dbb21ce520.jpeg"
        )
    }

    override fun initData() {
        super.initData()
        val abtest = SPStorageUtil.getInstance().getStringValueBySP("Test_ABTest", "")
        // An empty stored value leaves both radios as the layout set them. "A" matches in any
        // case, so "a" selects A, and any other non-empty value selects B.
        if (abtest.isNotEmpty()) {
            if (abtest.equals("A", ignoreCase = true)) {
                mBinding.abtestA.setChecked(true)
            } else {
                mBinding.abtestB.setChecked(true)
            }
        }
    }

    override fun onButtonClick(id: Int) {
        // Logs the clicked id at error level with the "Vallatix" tag.
        LogUtil.e("Vallatix", "onButtonClick: ${id}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the Share singleton's hold on this activity after the base teardown.
        Share.getInstance().release(this)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Adds nothing to the default key handling.
        return super.onKeyDown(keyCode, event)
    }
}
