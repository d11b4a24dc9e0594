/*
 * Handles channel commands from the page by actionType. update, subscribe and unsubscribe become
 * local broadcasts, and the last two carry channelId. create opens the channel detail page in
 * ArticleDetailActivity through ARouter. channelId is read from params once, before the branch,
 * and is null when params is absent. The callback is never called, and an unknown actionType does
 * nothing.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

import org.json.JSONException
import org.json.JSONObject

class ChannelActionHandler : BridgeHandler {
    private var mActivity: Activity? = null

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {
        try {

            val jsonObject = JSONObject(data)
            val actionType = jsonObject.optString("actionType")
            val paramsJsonObjectTemp = jsonObject.optJSONObject("params")
            val channelId = paramsJsonObjectTemp?.optString("channelId")

            when (actionType) {
                "update" -> {
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_refresh_home")
                        )
                }

                "subscribe" -> {
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_add_subscribe_refresh")
                                .putExtra("channelId", channelId)
                        )
                }

                "unsubscribe" -> {
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_cancel_subscribe_refresh")
                                .putExtra("channelId", channelId)
                        )
                }

                "create" -> {
                    // The production base, replaced below only in the debug or pre environment.
                    var urlStr = "https://h5.app.example"

                    // Debug is checked first, so it wins if both flags are set. A configured test
                    // URL overrides that environment's default, and ifEmpty falls back only on an
                    // empty string.
                    if (VallaTixAppHelper.isDebugEnv) {//测试环境是否使用临时地址(配置设置有效)
                        urlStr = VallaTixAppHelper.getH5TestUrl().ifEmpty { "https://qa-h5.app.example" }
                    } else if (VallaTixAppHelper.isPreEnv) {
                        urlStr =
                            VallaTixAppHelper.getH5TestUrl().ifEmpty { "https://pre-h5.app.example" }
                    }

                    //需要单独处理栏目页面
                    val url = "$urlStr/channel/detail?id=$channelId"

                    // Navigation gets no result back, and nothing is reported to the page.
                    ARouter.getInstance()
                        .build("/main/article/ArticleDetailActivity")
                        .withString("url", url)
                        .withString(
                            "home_action_operate_key",
                            "page_operate_backhome"
                        )
                        .withString("home_action_operate_channelId", channelId)
                        .withBoolean("hide_title", true)
                        .navigation()

                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
