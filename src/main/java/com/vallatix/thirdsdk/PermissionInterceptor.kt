/*
 * Intercepts XXPermissions requests. launchPermissionRequest may first show an explanation dialog,
 * and PermissionFragment then runs the system request. The granted and denied callbacks send the
 * outcome back to the caller's OnPermissionCallback. When a denial is final, a dialog sends the
 * user to the settings page and comes back while permissions stay denied. The description text
 * either comes from the constructor or is built from the denied permissions on the first launch,
 * and it is reused after that.
 */
package com.vallatix.thirdsdk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.vallatix.common.dialog.MessageDialog
import com.vallatix.framework.manager.AppManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions

class PermissionInterceptor(mPermissionDescription: String? = null) : OnPermissionInterceptor{

    /**
     * Holds the explanation text; when it is null or empty, launch builds it from the denied
     * permissions.
     */
    private var mPermissionDescription :String ?= null
    private var mRequestFlag = false
    companion object{
        val  HANDLER = Handler(Looper.getMainLooper())
    }

    init {
        // Copies the constructor argument, which shadows this field, into it.
        this.mPermissionDescription = mPermissionDescription
    }


    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        mRequestFlag = true
        // Worked out before the dialog, so that cancelling it reports the permissions that were
        // not yet granted.
        val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)
        if (TextUtils.isEmpty(mPermissionDescription)) {
            // This runs once per instance: the field is then non-empty, so a later request for
            // other permissions reuses this text.
            mPermissionDescription = generatePermissionDescription(activity, deniedPermissions)
        }

        for (permission in allPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                        !TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    break
                }
            }
        }

    // When AppManager.isHuawei() is true, the user must confirm an explanation dialog before the
    // system request; otherwise the request starts at once.
    if (AppManager.isHuawei()) {
        MessageDialog.Builder(activity)
                .setTitle(R.string.common_permission_description_title)
                .setMessage(mPermissionDescription ?: "")
                .setConfirm(R.string.common_permission_granted)
                .setonConfirmListener {
                    // 开始权限申请
                    PermissionFragment.launch(activity, allPermissions, this@PermissionInterceptor, callback)
                }
                .setCancel(R.string.common_permission_denied)
                .setonCancelListener {
                    // Cancelling skips the system request and reports the denied list with
                    // doNotAskAgain false.
                    callback?.onDenied(deniedPermissions, false)
                }
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show()
    } else {
        PermissionFragment.launch(activity, allPermissions, this@PermissionInterceptor, callback)
    }
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        // Passes the grant result on unchanged; allGranted tells the caller whether every
        // requested permission was granted.
        callback?.onGranted(grantedPermissions, allGranted)
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The denial is reported at once, unless the system will no longer prompt and the settings
        // dialog can be shown; that dialog then reports the outcome.
        if (doNotAskAgain && !activity.isFinishing && !activity.isDestroyed) {
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback)
        } else {
            callback?.onDenied(deniedPermissions, doNotAskAgain)
        }
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        mRequestFlag = false
    }

    /**
     * 生成权限描述
     */
    protected fun generatePermissionDescription(context: Context, permissions: List<String>): String {
        // Delegates to PermissionDescriptionConvert, which puts the common tips string before one
        // line per permission name.
        return PermissionDescriptionConvert.getPermissionDescription(context, permissions)

    }
    /**
     * 显示授权对话框
     */
    fun showPermissionSettingDialog(activity: Activity?, allPermissions: List<String?>?,
                                    deniedPermissions: List<String?>?, callback: OnPermissionCallback?) {
        // The dialog needs a live activity; without one nothing is shown and the callback is never
        // called.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions)
        val permissionHint: String = if (permissionNames.isNotEmpty()
                && TextUtils.isEmpty(null)) {
            activity.getString(
                    R.string.common_permission_manual_assign_fail_hint, PermissionNameConvert.listToString(activity,
                    permissionNames))
        } else {
            activity.getString(R.string.common_permission_manual_fail_hint)
        }
        MessageDialog.Builder(activity)
                .setTitle(R.string.common_permission_description_title)
                .setMessage(permissionHint)
                .setConfirm(R.string.common_permission_goto_setting_page)
                .setonConfirmListener {
                    // Opens the settings page for the denied permissions; its result comes back
                    // through the page callback below.
                    XXPermissions.startPermissionActivity(activity, deniedPermissions, object :
                            OnPermissionPageCallback {
                        override fun onGranted() {
                            // Reports the whole permission list as granted, with allGranted true.
                            callback?.onGranted(allPermissions, true)
                        }

                        override fun onDenied() {
                            // 再次申请权限，避免用户授权失败
                            val deniedPermissions: List<String> = XXPermissions.getDenied(activity, allPermissions)
                            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback)
                        }
                    })
                }
                .setCancel(R.string.common_permission_denied)
                .setonCancelListener {
                    // Cancelling reports the denied list with doNotAskAgain true.
                    callback?.onDenied(deniedPermissions, true)
                }
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show()
    }
}
