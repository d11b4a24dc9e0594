/*
 * Hands the url, title and nav-bar flag from the page's JSON to the main service's article-detail
 * opener; nothing happens when data is null or no activity was given.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.vallatix.common.provider.MainServiceProvider
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONObject

class OpenNewPageHandler : BridgeHandler {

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
            // Missing fields read as empty strings and false through the opt getters instead of
            // throwing.
            val navBarHidden = jsonObject.optBoolean("navBarHidden")
            if (mActivity != null) {
                MainServiceProvider.mainService
                    .toArticleDetail(mActivity!!, url, title, navBarHidden)
            }
        }
    }
}
