/*
 * Holds the latest version info and drives an in-app update by comparing version codes,
 * downloading the package and asking for install permission. One shared instance keeps the version
 * info set by callers and the DownloadManager of the last download, which is the one
 * cancelDownloadApk acts on. When a download built by downloadApkFile completes,
 * requestInstallPermission installs the file. For a forced update, a denied permission, or a
 * failed download after the loading dialog appeared, closes the activity.
 */
package com.vallatix.user.manager

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.vallatix.common.model.AppVersion
import com.vallatix.framework.base.BaseActivity
import com.vallatix.framework.manager.AppManager
import com.vallatix.thirdsdk.PermissionInterceptor
import com.vallatix.update.config.Constant
import com.vallatix.update.listener.OnDownloadListener
import com.vallatix.update.manager.DownloadManager
import com.vallatix.update.util.ApkUtil
import com.vallatix.user.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File

/**
 * app更新工具，检查版本，下载安装
 */
class AppUpdateManager{
    private var appVersionInfo: AppVersion? = null
    private var manager: DownloadManager? = null

    companion object{
        /**
         * Created once on first access and guarded by a lock, so concurrent callers get the same
         * object.
         */
        val instance: AppUpdateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppUpdateManager()
        }
        /**
         * Lets Java callers write AppUpdateManager.sharedInstance() instead of going through
         * Companion.
         */
        @JvmStatic @JvmName("sharedInstance") fun getInstance() = instance
    }

    fun setAppVersionInfo(appInfo: AppVersion) {
        appVersionInfo = appInfo
    }

    fun getAppVersionInfo(): AppVersion? {
        return appVersionInfo
    }

    fun hasNewVersion(context: Context): Boolean {
        // With no version info the target is 0, so this is false; e.g. installed code 5 and server
        // code 7 gives true.
        return AppManager.getAppVersionCode(context) < (appVersionInfo?.version_code ?: 0)
    }

    fun requestInstallPermission(activity: BaseActivity, downloadUrl: String, apk: File, isForce: Boolean) {
        XXPermissions.with(activity)
            .permission("android.permission.REQUEST_INSTALL_PACKAGES")
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Constant.AUTHORITIES must be set before the download finishes, or the !!
                    // throws here.
                    ApkUtil.installApk(activity, Constant.AUTHORITIES!!, apk)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (isForce) {
                        activity.finish()
                    }
                }
            })
    }

    fun downloadApkFile(
        activity: BaseActivity,
        downloadUrl: String,
        isForce: Boolean
    ) {
        var isShowLoading = false
        val builder = DownloadManager.Builder(activity)
        builder.apkUrl(downloadUrl)
        // The file name is the text after the last slash, e.g. ".../app-release.apk" gives
        // "app-release.apk"; with no slash lastIndexOf is -1 and the whole URL is used.
        builder.apkName(downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1))
        builder.smallIcon(R.mipmap.icon_applogo)
        // The library does not open the installer itself, so installation waits for the permission
        // request made in done.
        builder.jumpInstallPage(false)
        builder.onDownloadListener(object : OnDownloadListener {
            override fun start() {

            }

            override fun downloading(max: Int, progress: Int) {
                // For forced updates the non-cancellable loading dialog is shown on the first
                // progress callback only; the flag stops repeats.
                if (isForce && !isShowLoading) {
                    activity.showLoading("正在下载", false)
                    isShowLoading = true
                }
            }

            override fun done(apk: File) {
                requestInstallPermission(activity, downloadUrl, apk, isForce)
            }

            override fun cancel() {
            }

            override fun error(e: Throwable) {
                // A forced update closes the activity only if the dialog was shown, that is, after
                // at least one progress callback.
                if (isForce && isShowLoading) {
                    activity.finish()
                }
            }
        })
        manager = builder.build()
        //开始下载
        manager?.download()
    }

    fun cancelDownloadApk() {
        // Cancels only while the download manager reports an active download.
        if (manager != null && manager!!.downloadState) {
            manager!!.cancel()
        }
    }

    fun getAppVersion(context: Context): String {
        var version = ""
        try {
            val pi: PackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            // An empty string is returned when the package lookup fails.
            version = pi.versionName.toString() + ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }
}
