/*
 * Relays the page's raw message string to native listeners without parsing it. The string goes out
 * as the data extra of a local action_transfer_h5_notification broadcast.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

import org.json.JSONException

class BroadcastMessageHandler : BridgeHandler {
    private var mActivity: Activity? = null

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {
        try {
            val sucess =
                LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(
                    Intent("action_transfer_h5_notification").putExtra("data", data)
                )

            // Replies "true" when LocalBroadcastManager found at least one registered receiver for
            // the action, and "false" otherwise.
            function?.onCallBack(sucess.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
