/*
 * Extension helpers that end the app by finishing its task and then killing this process, and that
 * read the platform status bar height.
 */
package com.vallatix.main.utils

import android.app.Activity
import android.content.res.Resources

/**
 * 退出app，全部退出，并清除任务列表痕迹
 */
fun Activity.killAppAndRemoveTask() {
    finishAndRemoveTask()
    android.os.Process.killProcess(android.os.Process.myPid())
}

fun Resources.getStatusBarHeight(): Int {
    val resourceId = this.getIdentifier("status_bar_height", "dimen", "android")
    // An identifier of 0 means the dimen was not found, so the height falls back to 0.
    return if (resourceId > 0) this.getDimensionPixelSize(resourceId) else 0
}
