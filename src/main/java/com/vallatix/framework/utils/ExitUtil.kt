/*
 * Implements press-twice-to-exit: the first call sets a flag, shows the tip and schedules a
 * main-thread reset after 2000 ms; a second call within that window cancels the reset, runs the
 * callback, then asks ActivityManager to finish all activities.
 */
package com.vallatix.framework.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.toast.TipsToast

object ExitUtil {
    private var exit = false
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        exit = false
    }

    fun exitApp(activity: Activity, tipMessage: String, callback: () -> Unit = {}) {
        if (!exit) {
            exit = true
            TipsToast.showTips(tipMessage)
            handler.postDelayed(runnable, 2000)
        } else {
            handler.removeCallbacks(runnable)
            callback()
            ActivityManager.finishAllActivity()
        }
    }
}
