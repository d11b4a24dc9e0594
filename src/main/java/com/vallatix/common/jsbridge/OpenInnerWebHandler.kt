/*
 * Opens the page's url in a custom tab, but only when an activity was given; a missing url becomes
 * an empty string through optString.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.vallatix.common.util.OpenWebUrlUtils
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONObject

class OpenInnerWebHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        val jsonObject = JSONObject(data)
        val url = jsonObject.optString("url")
        mActivity?.let { OpenWebUrlUtils.openUrlInCustomTab(it, url, "", false) }
    }
}
