/*
 * Shares a link to WeChat chat or WeChat Moments for a web page: the JSON's title, desc, link and
 * imgUrl become the share's title, content, target url and icon, and the exact, case-sensitive
 * name picks the target.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.share.share.Share
import org.json.JSONObject

class ShareNavigateToHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject(data)
            val name = jsonObject.optString("name")
            val title = jsonObject.optString("title")
            val content = jsonObject.optString("desc")
            val targetUrl = jsonObject.optString("link")
            val iconUrl = jsonObject.optString("imgUrl")
            // Any other name, or a missing activity, does nothing; errors are printed, and the
            // page never gets a reply.
            if ("WeChat" == name) {
                if (mActivity != null) {
                    Share.getInstance()
                        .shareToWeChat(mActivity!!, targetUrl, title, content, iconUrl)
                }
            } else if ("WeChatMoments" == name) {
                if (mActivity != null) {
                    Share.getInstance()
                        .shareToMoments(mActivity!!, targetUrl, title, content, iconUrl)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
