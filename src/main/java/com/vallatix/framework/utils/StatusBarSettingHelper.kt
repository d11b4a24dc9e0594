package com.vallatix.framework.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏设置
 */
object StatusBarSettingHelper {

    /**
     * 沉浸式状态栏: a transparent status bar with the content laid out under it. Flags already on
     * the decor view are kept.
     */
    @Suppress("DEPRECATION")
    fun setImmersiveMode(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * 状态栏字符颜色: dark icons and text when isLightMode, light ones otherwise. Only the
     * light-status-bar flag changes.
     */
    @Suppress("DEPRECATION")
    fun statusBarLightMode(activity: Activity, isLightMode: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (isLightMode) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
