/*
 * Handles press-back-twice-to-exit. A first call shows a tip and arms a flag that the main-thread
 * handler clears 2000 ms later, and a second call before then runs exitCallback, finishes the
 * activity and ends the process.
 */
package com.vallatix.framework.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.vallatix.framework.R

import kotlin.system.exitProcess

object AppExit {

    private var preExit = false

    // Resets the pending-exit state after the delay
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        preExit = false
        return@Callback true
    })

    fun onBackPressed(
        activity: Activity,
        tipCallback: () -> Unit = { Toast.makeText(activity, activity.getString(R.string.base_app_exit_one_more_press), Toast.LENGTH_SHORT).show() },
        exitCallback: () -> Unit = {}
    ) {
        if (preExit) {
            exitCallback()
            activity.finish()
            // Nothing after this line runs, so exitCallback is called before it.
            exitProcess(0)
        } else {
            preExit = true
            tipCallback()
            handler.sendEmptyMessageDelayed(0, 2000)
        }
    }

}
