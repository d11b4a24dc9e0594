/*
 * Turns a JSON message from the web page into an in-process broadcast. The "name" field picks the
 * intent action, and "topicId" is attached as an extra on every branch. The "shieldSource" branch
 * also carries the source fields and the blocked flag. Receivers registered with
 * LocalBroadcastManager on the application context get these intents. Malformed JSON is logged and
 * dropped.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONException
import org.json.JSONObject

class TopicActionHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor() : super()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            // Text that is not a valid JSON object throws JSONException here, which the catch at
            // the end swallows.
            val jsonObject = JSONObject(data)
            // optString gives an empty string for a missing key, so a missing topicId travels as
            // "". A missing or unknown name matches no branch, and nothing is broadcast.
            val name = jsonObject.optString("name")
            val topicId = jsonObject.optString("topicId")
            if (name == null) return
            when (name) {
                "subscribe" -> {
                    // Each branch uses the LocalBroadcastManager bound to the application context,
                    // so the intent never leaves this process.
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_topic_subscribe").putExtra(
                                "topicId",
                                topicId
                            )
                        )
                }
                "unsubscribe" -> {
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_topic_unsubscibe").putExtra(
                                "topicId",
                                topicId
                            )
                        )
                }
                "shieldSource" -> {
                    // Only this branch reads the source fields; a missing isBlocked reads as false
                    // through optBoolean.
                    val sourceId = jsonObject.optString("sourceId")
                    val sourceRoot = jsonObject.optString("sourceRoot")
                    val isBlocked = jsonObject.optBoolean("isBlocked")
                    val intent = Intent("action_article_source_shield_changed")
                    intent.putExtra("topicId", topicId)
                    intent.putExtra("sourceId", sourceId)
                    intent.putExtra("sourceRoot", sourceRoot)
                    // The page's isBlocked value is published under the extra key "isShielded", so
                    // receivers must read that key.
                    intent.putExtra("isShielded", isBlocked)
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(intent)
                }
                "create" -> {
                    LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(
                            Intent("action_topic_create").putExtra(
                                "topicId",
                                topicId
                            )
                        )
                }
            }
        } catch (exception: JSONException) {
            // Parse errors only print a stack trace; no broadcast is sent for that message.
            exception.printStackTrace()
        }
    }
}
