/*
 * Profile screen that shows the stored user's name, phone and circular avatar. It opens the name
 * editor with request 1010 and UserAvatarActivity with request 1011. On RESULT_OK it reloads the
 * changed field from UserServiceProvider rather than from the returned intent. It also acts as the
 * DestroyResultListener for account closing. On success it removes the user's onboarding flag,
 * clears stored user info and restarts the app at the splash screen in a fresh task.
 */
package com.vallatix.user.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.dialog.MessageDialog
import com.vallatix.common.listener.DestroyResultListener
import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.base.BaseDataBindActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.glide.setUrlCircle
import com.vallatix.user.R
import com.vallatix.user.databinding.ActivityUserInfoBinding

@Route(path = "/user/activity/info")
class UserInfoActivity : BaseDataBindActivity<ActivityUserInfoBinding>(), DestroyResultListener {
    override fun initView(savedInstanceState: Bundle?) {

        // Read once for the initial display; later changes come in through onActivityResult.
        var user_info = UserServiceProvider.getUserInfo()

        mBinding.titleBar.setMiddleText(com.vallatix.framework.utils.getStringFromResource(R.string.userinfo_title))
        mBinding.userName.text = user_info?.user_name
        mBinding.phone.text = user_info?.phone
        setUrlCircle(
            mBinding.userAvatar,
            user_info?.icon,
            R.mipmap.ic_default_avatar
        )

        // Registered before any destroy request is made, so the result callbacks reach this
        // activity.
        LoginServiceProvider.getLoginService().setDestroyResultListener(this)

        //注销账户
        mBinding.closeAccount.click {
            MessageDialog.Builder(this@UserInfoActivity)
                .setTitle(R.string.userinfo_destroy_title)
                .setMessage(R.string.userinfo_destroy_content)
                .setConfirm(R.string.userinfo_destroy_sure)
                .setConfirmBgResource(R.drawable.dialog_message_right_red_button)
                .setCancelable(false)
                .setCancel(R.string.userinfo_destroy_cancel)
                .setonConfirmListener {
                    // Request parameters passed to destroyAccount, which reports back through
                    // onDestroySuccess or onDestroyFailure.
                    var map = mutableMapOf<String, Any>()
                    map["Soure-Id"] = 8
                    LoginServiceProvider.getLoginService()
                        .destroyAccount(map, this@UserInfoActivity)
                }.setonCancelListener {

                }.show()
        }

        //更改昵称
        mBinding.userNameGroup.click {
            var postcard = ARouter.getInstance().build("/main/activity/SetNameActivity")
                .withString("type", "setUserName")
            // readName is read from UserServiceProvider on each click, so a rename saved earlier on
            // this screen is passed on.
            postcard.withString("readName", UserServiceProvider.getUserInfo()?.user_name).navigation(this@UserInfoActivity, 1010)
        }

        //更改头像
        mBinding.userAvatarGroup.click {
            // The request code 1011 must match the avatar branch in onActivityResult.
            startActivityForResult(Intent(this@UserInfoActivity,UserAvatarActivity::class.java), 1011)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //返回更改用户昵称
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            // The returned data is ignored. The name editor is expected to have saved the new name
            // to stored user info already.
            mBinding.userName.text = UserServiceProvider.getUserInfo()?.user_name
        }else if(requestCode == 1011 && resultCode == Activity.RESULT_OK){  //返回头像修改

            setUrlCircle(
                mBinding.userAvatar,
                UserServiceProvider.getUserInfo()?.icon,
                R.mipmap.ic_default_avatar
            )
        }
    }

    override fun onDestroySuccess(result: String) {
        // This must run before clearUserInfo because the key is built from the stored uid. For
        // example, uid "42" gives the key "42hasShownOnBoardPage".
        UserServiceProvider.getUserInfo()?.uid?.let {
            SPStorageUtil.getInstance().removeValueBySP(it + "hasShownOnBoardPage")

        }
        UserServiceProvider.clearUserInfo()
        TipsToast.showTips(
            com.vallatix.framework.utils.getStringFromResource(
                R.string.userinfo_destroy_success
            )
        )
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back cannot return
        // to the deleted account's screens. isFromLogout tells the splash screen how it was
        // reached.
        ARouter.getInstance().build("/splash/activity/splash")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("isFromLogout", true)
            .navigation(this)
        finish()
    }

    override fun onDestroyFailure(error: Int, errorMessage: String) {
        // Only the message is shown; the error code is not used.
        TipsToast.showTips(errorMessage)
    }
}
