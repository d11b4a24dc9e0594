package com.vallatix.framework.manager

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * 应用与设备信息
 * init must run before the screen and status bar values are read.
 */
object AppManager {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /**
     * The versionCode of this package, or 0 if it cannot be read.
     */
    fun getAppVersionCode(context: Context): Long {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(info)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * The versionName of this package, or "" if it cannot be read.
     */
    fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 屏幕宽度(px). Callers use both AppManager.screenWidthPx and AppManager.getScreenWidthPx().
     */
    val screenWidthPx: Int
        @JvmName("screenWidthPx") get() = application.resources.displayMetrics.widthPixels

    fun getScreenWidthPx(): Int = screenWidthPx

    /**
     * 状态栏高度(px), from the platform dimen status_bar_height; 0 if it has none. Read in both
     * forms, like screenWidthPx.
     */
    val statusBarHeight: Int
        @JvmName("statusBarHeight") get() {
            val resources = application.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

    fun getStatusBarHeight(): Int = statusBarHeight

    /**
     * 是否华为设备
     */
    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
    }
}
