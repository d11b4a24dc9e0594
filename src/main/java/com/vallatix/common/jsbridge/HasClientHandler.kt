/*
 * Tells the page whether another app is installed, keyed by the name field. Only the exact,
 * case-sensitive value "WeChat" is answered, with "true" or "false".
 */
package com.vallatix.common.jsbridge

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

import org.json.JSONObject

class HasClientHandler : BridgeHandler {

    override fun handler(data: String, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject(data)
            // Any other or missing name matches no branch, so the page gets no answer.
            when (jsonObject.optString("name")) {
                "WeChat" -> {
                    val isWeChatInstalled =
                        DeviceInfoUtils.isWeChatInstalled(VallaTixAppHelper.getApplication())
                    function?.onCallBack(if (isWeChatInstalled) "true" else "false")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
