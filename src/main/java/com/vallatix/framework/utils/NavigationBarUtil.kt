/*
 * On API 35 and above, pads an activity's content view at the bottom by the system-bar inset. The
 * listener keeps the padding the view had at registration and adds the current inset on each
 * dispatch, so a padding of 16 with an inset of 48 gives 64 every time instead of a growing sum.
 */
package com.vallatix.framework.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtil {
    // Android 15 (API 35) 版本号
    val SUPPORT_EDGE_TO_EDGE_VERSION = 35
    // 判断是否 Android 15 及以上
    @JvmField
    val isEdgeToEdgeSupported: Boolean = Build.VERSION.SDK_INT >= SUPPORT_EDGE_TO_EDGE_VERSION

    // 增加底部间距
    fun applyNavigationBarPadding(activity: Activity) {
        // Below API 35 nothing happens, and a missing content view also returns early.
        if (isEdgeToEdgeSupported) {
            // 获取活动的根视图
            val rootContentView =
                activity.window.decorView.findViewById<View>(android.R.id.content)
                    ?: return
            // 应用底部内边距调整
            applyNavigationBarInsets(rootContentView)
        }
    }

    // 应用底部内边距调整
    fun applyNavigationBarInsets(view: View) {
        // 获取当前底部内边距
        val originalBottomPadding = view.paddingBottom
        // 设置窗口的 insets 监听器
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            // 获取系统栏的 insets
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 计算新的底部内边距
            val newBottomPadding = originalBottomPadding + systemInsets.bottom
            // 设置新的内边距
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                newBottomPadding
            )
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
    }
}
