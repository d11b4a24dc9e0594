/*
 * Copies text to the clipboard through Share. The whole raw data string is the text, and it is not
 * parsed as JSON.
 */
package com.vallatix.common.jsbridge

import android.app.Activity

import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.share.share.Share

/**
 * 复制文本
 */
class CopyTextHandler : BridgeHandler {
    private var mActivity: Activity? = null

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {
        data?.let { content ->
            try {
                // Needs the Activity from the one-argument constructor, and without it nothing is
                // copied. No reply is sent in either case.
                mActivity?.let { activity ->
                    Share.getInstance().copyText(activity, content)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
