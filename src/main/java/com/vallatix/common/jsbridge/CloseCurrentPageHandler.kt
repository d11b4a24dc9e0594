/*
 * Finishes the Activity given to the constructor when the page asks to close. It ignores data and
 * sends no reply. Built without an Activity, it does nothing.
 */
package com.vallatix.common.jsbridge

import android.app.Activity

import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

class CloseCurrentPageHandler : BridgeHandler {
    private var mActivity: Activity? = null

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {
        try {
            mActivity?.let {
                it.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
