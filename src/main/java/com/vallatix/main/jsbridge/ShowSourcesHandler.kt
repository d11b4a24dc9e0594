/*
 * Handles two bridge messages from the article web page, selected by the "name" field. A "like"
 * message is sent on as an in-process broadcast with action "action_article_like" and extras like
 * and entryId; a "showSources" message turns the sources array into SearchSource objects and opens
 * ArticleSourceListDialog, whose item taps open the source URL in a custom tab. Other names do
 * nothing, and the callback function is never called.
 */
package com.vallatix.main.jsbridge

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.common.model.SearchSource
import com.vallatix.common.util.OpenWebUrlUtils
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.main.ui.dialog.ArticleSourceListDialog
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * 文章来源弹窗
 */
class ShowSourcesHandler(private var mActivity: Activity? = null): BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val dataObject = JSONObject(data!!)
            val name = dataObject.optString("name")
            // Names are matched exactly and case-sensitively.
            if (name == "like") {
                // Missing fields become false and an empty string.
                val like = dataObject.optBoolean("like")
                val entryId = dataObject.optString("entryId")
                // Sent through the application context, so likes are forwarded even without an
                // activity.
                LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(Intent("action_article_like")
                    .putExtra("like", like).putExtra("entryId", entryId))
            } else if (name == "showSources") {
                val sourcesArr = dataObject.optJSONArray("sources")
                val topicId = dataObject.optString("topicId")
                val canEdit = dataObject.optBoolean("canEdit")
                val sources = mutableListOf<SearchSource>()
                if (sourcesArr != null) {
                    // Entries that are not JSON objects are skipped; e.g. [{...}, "x", {...}]
                    // yields two sources.
                    for (i in 0 until sourcesArr.length()) {
                        sourcesArr.optJSONObject(i)?.let {
                            // Each object is written back to text and parsed by Gson into a
                            // SearchSource.
                            val searchSource = Gson().fromJson(it.toString(), SearchSource::class.java)
                            sources.add(searchSource)
                        }
                    }
                }
                //弹窗
                val dialog = mActivity?.let { act ->
                    ArticleSourceListDialog(act, canEdit, topicId, sources){ sourceItem, index, item ->
                        OpenWebUrlUtils.openUrlInCustomTab(act, sourceItem.url, sourceItem.url_title, true)
                    }
                }
                dialog?.show()
            }
        }catch (e: JSONException) {
            // Only JSON parsing errors are caught and logged.
            e.printStackTrace()
        }
    }

}
