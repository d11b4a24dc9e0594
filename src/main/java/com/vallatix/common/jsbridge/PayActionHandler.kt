/*
 * Handles two payment actions from a web page, chosen by actionName: "payResult" reports an
 * outcome and "pay" starts a payment. A success result becomes a local in-app broadcast that other
 * screens can listen for. A WeChat pay request passes its params string and the activity to the
 * pay manager. Other action names are ignored, and JSON errors are printed.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.user.manager.PayManager
import org.json.JSONException
import org.json.JSONObject

class PayActionHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject(data)
            val actionName = jsonObject.optString("actionName")
            if (actionName == "payResult") {
                val jsonObject1 = jsonObject.optJSONObject("data")
                // status is null when the data object is missing, and optInt gives 0 when it has
                // no status, so only an explicit 1 counts as success.
                val status = jsonObject1?.optInt("status")
                val msg = jsonObject1?.optString("msg")
                if (status != null && status == 1) {
                    //支付成功，发送广播
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(Intent("action_pay_success"))
                }
            } else if (actionName == "pay") {
                val jsonObject1 = jsonObject.optJSONObject("data")
                val payChannel = jsonObject1?.optString("payChannel")
                val params = jsonObject1?.optString("params")
                if ("WechatPay".equals(payChannel, ignoreCase = true) && params != null) {
                    PayManager.instance.wechatPay(mActivity!!, params)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
