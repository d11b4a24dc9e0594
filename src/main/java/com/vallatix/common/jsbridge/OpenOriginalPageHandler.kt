/*
 * Opens the article detail screen through the router for an original article, copying six string
 * fields from the page's JSON into extras; absent fields become empty strings.
 */
package com.vallatix.common.jsbridge

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONObject

class OpenOriginalPageHandler : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        val jsonObject = JSONObject(data)
        val originalUrl = jsonObject.optString("originalUrl")
        val sourceUrl = jsonObject.optString("sourceUrl")
        val title = jsonObject.optString("title")
        val trackId = jsonObject.optString("trackId")
        val infoId = jsonObject.optString("infoId")
        val source = jsonObject.optString("source")
        // originalUrl is sent both as the url to load and under its own key, and hide_title is
        // false, so the title bar is shown.
        ARouter.getInstance().build("/main/article/ArticleDetailActivity")
            .withString("url", originalUrl)
            .withBoolean("hide_title", false)
            .withString("originalUrl", originalUrl)
            .withString("sourceUrl", sourceUrl)
            .withString("title", title)
            .withString("trackId", trackId)
            .withString("infoId", infoId)
            .withString("source", source)
            .navigation()
    }
}
