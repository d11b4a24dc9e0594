/*
 * Passes a web page's reading progress for an article to the rest of the app as a local broadcast
 * with the id and the progress string, each empty when absent.
 */
package com.vallatix.common.jsbridge

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONException
import org.json.JSONObject

class ReportReadProgressHandler : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            // Malformed JSON is caught and printed, so no broadcast is sent.
            val jsonObject = JSONObject(data)
            val id = jsonObject.optString("id")
            val process = jsonObject.optString("progress")
            val isCurrent = jsonObject.optInt("isCurrent")
            LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                .sendBroadcast(
                    Intent("report_read_progress_article").putExtra("id", id)
                        .putExtra("progress", process)
                )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
