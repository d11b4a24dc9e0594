/*
 * Shows tips or a loading indicator for a web page, chosen by the status string in its JSON.
 * Statuses "0", "2", "3" and "4" show plain, success, failure and warning tips with msg. Status
 * "1" shows or hides loading depending on action. Any other status, including a missing one, hides
 * loading.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.LoadingUtils
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONObject

class ToastActionBridgeHandler : BridgeHandler {

    private var mActivity: Activity? = null
    /**
     * Only the activity constructor creates it, so an instance built with no arguments never shows
     * or hides loading.
     */
    private var loadingUtils: LoadingUtils? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
        loadingUtils = LoadingUtils(activity)
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject(data)
            val msg = jsonObject.optString("msg")
            val action = jsonObject.optString("action")
            val status = jsonObject.optString("status")
            when (status) {
                "0" -> {
                    TipsToast.showTips(msg)
                }

                "1" -> {
                    // action "0" dismisses loading; any other action, including a missing one,
                    // shows loading with msg as its text.
                    if ("0" == action) {
                        if (mActivity != null && loadingUtils != null) {
                            loadingUtils!!.dismissLoading()
                        }
                    } else {
                        if (mActivity != null && loadingUtils != null) {
                            loadingUtils!!.showLoading(msg)
                        }
                    }
                }

                "2" -> {
                    TipsToast.showSuccessTips(msg)
                }

                "3" -> {
                    TipsToast.showFailedTips(msg)
                }

                "4" -> {
                    TipsToast.showWarningTips(msg)
                }

                else -> {
                    if (mActivity != null && loadingUtils != null) {
                        loadingUtils!!.dismissLoading()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
