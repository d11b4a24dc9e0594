/*
 * Saves the image named by the page's imgUrl field through Share, using the Activity given at
 * construction. No reply is sent.
 */
package com.vallatix.common.jsbridge

import android.app.Activity

import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.share.share.Share

import org.json.JSONObject

/**
保存图片
 */
class DownloadImagetHandler : BridgeHandler {
    private var mActivity: Activity? = null

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {//保存图片到本地
        try {

            val jsonObject = JSONObject(data)
            // A missing imgUrl yields "", which is still passed to saveImage. Invalid JSON throws
            // before this, and nothing is saved.
            val imgUrl = jsonObject.optString("imgUrl")
            mActivity?.let {
                Share.getInstance().saveImage(it, imgUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
