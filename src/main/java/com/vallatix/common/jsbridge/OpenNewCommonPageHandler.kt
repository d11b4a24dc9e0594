/*
 * Opens a generic web view screen through the router, passing the url, title and title-bar flag
 * from the page's JSON; a null data string does nothing.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONObject

class OpenNewCommonPageHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            // navBarHidden is false when absent and is passed on as the string "true" or "false",
            // not as a boolean extra.
            val navBarHidden = jsonObject.optBoolean("navBarHidden")
            ARouter.getInstance().build("/webview/common/activity")
                .withString("title", title)
                .withString("url", url)
                .withString("hideTitleBar", navBarHidden.toString())
                .navigation()
        }
    }
}
