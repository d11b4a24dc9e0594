/*
 * Shows the signed-in user's avatar and lets them replace it with a camera shot, an album pick,
 * the default avatar or their WeChat avatar. Camera and album picks come back through onResult,
 * which previews the image, Base64-encodes it and sends it to the view model as a "defined"
 * upload. The default and WeChat choices skip image data and call the view model directly. When
 * userInfoUpdateLiveData emits a non-empty icon, the stored user info is updated, a change
 * broadcast is sent, RESULT_OK is set and the screen closes. _uiState shows or hides the loading
 * dialog during the upload.
 */
package com.vallatix.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.ImageUtils
import com.vallatix.thirdsdk.PermissionInterceptor
import com.vallatix.thirdsdk.image.PictureUtils
import com.vallatix.user.databinding.ActivityUserAvatarBinding
import com.vallatix.user.view.dialog.UpdateUserAvatorDialog
import com.vallatix.user.viewmodel.UpdateAvatarViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UserAvatarActivity : BaseMvvmActivity<ActivityUserAvatarBinding, UpdateAvatarViewModel>(),
    PictureUtils.OnPictureSelectorResultListener {

    /**
     * Read once when the activity is constructed, so it is not refreshed by later saves on this
     * screen.
     */
    private val user = UserServiceProvider.getUserInfo()
    override fun initView(savedInstanceState: Bundle?) {
        //显示用户头像
        user?.icon?.let {
            Glide.with(this).load(it).into(mBinding.avatar)
        }

        mBinding.back.click {
            finish()
        }

        mBinding.editAvatar.click {
            showAvatarOptionDialog()
        }
    }

    override fun initData() {
        super.initData()

        // An empty string is ignored; any non-empty value is taken as the new icon and ends the
        // screen.
        mViewModel.userInfoUpdateLiveData.observe(this, Observer {
            if (it.isNotEmpty()) {
                dealUpdateReuslt(it)
            }
        })


        // Any state other than loading, whether success or failure, dismisses the dialog.
        mViewModel._uiState.observe(this){
            when{
                it.isLoading ->{
                    showLoading("正在上传头像")
                }
                else ->{
                    dismissLoading()
                }
            }

        }
    }

    private fun dealUpdateReuslt(icon: String) {
        TipsToast.showTips("已保存")
        // Re-reads the stored user instead of using the user field, so the icon is written onto
        // the current stored object.
        val userInfo = UserServiceProvider.getUserInfo()
        userInfo?.icon = icon
        UserServiceProvider.getUserService().saveUserInfo(userInfo, false)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("action_userinfo_change"))
        // UserInfoActivity waits for RESULT_OK on request 1011 before it reloads the avatar from
        // stored user info.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun showAvatarOptionDialog() {
        // Comparing with == true turns a null user, null open_user_info or null icon into false,
        // so the WeChat option appears only when WeChat is bound and a WeChat icon exists.
        val needShowWechatIcon =   user?.binding_wechat == true && user?.open_user_info?.icon?.isNotEmpty() == true
        // which is matched against the companion constants; any other value does nothing.
        UpdateUserAvatorDialog(this, needShowWechatIcon) { which ->

            when (which) {
                DIALOG_PHOTOGRAPH -> openCamera()
                DIALOG_PICTURES -> openAlbum()
                DIALOG_DEFAULT_AVATAR -> {
                    // Default and WeChat choices send an empty payload; only onResult sends image
                    // data, under "defined".
                    mViewModel.updateUserInfo("default", "")

                }
                DIALOG_WECHAT_AVATAR ->{
                    mViewModel.updateUserInfo("wechat", "")
                }
            }
        }.show()

    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        //检查权限
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor("请允许访问你的相机，用于上传头像"))
            .request(object : OnPermissionCallback {
                // The camera opens only after permission is granted; a denial leaves the screen
                // unchanged.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PictureUtils.openCamera(this@UserAvatarActivity,true,this@UserAvatarActivity)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        //检查权限
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor("请允许访问你的相册，用于上传头像"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // An empty list means the picker starts with nothing preselected.
                    val selectionMedias: ArrayList<LocalMedia> = ArrayList()
                    PictureUtils.createAvatar(this@UserAvatarActivity, selectionMedias,this@UserAvatarActivity)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                }
            })
    }

    /**
     * Each returned item is previewed and uploaded in turn, so with several items the last one
     * ends up in the preview. If encoding returns null, the preview still changes but nothing is
     * uploaded.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.run {
            for (index in indices) {
                val localMedia = result[index]
                var path: String
                try {
                    // realPath is used only when reading compressPath throws.
                    path = localMedia.compressPath
                } catch (e: Exception) {
                    path = localMedia.realPath
                }
                Glide.with(this@UserAvatarActivity).load(path).into(mBinding.avatar)
                ImageUtils.encodeImageToBase64(path)?.let {
                    mViewModel.updateUserInfo("defined", it)
                }
            }
        }
    }

    /**
     * These values must match the option indices that UpdateUserAvatorDialog reports.
     */
    companion object {
        private const val DIALOG_PHOTOGRAPH = 1
        private const val DIALOG_PICTURES = 2
        private const val DIALOG_DEFAULT_AVATAR = 3
        private const val DIALOG_WECHAT_AVATAR = 4
    }
}
