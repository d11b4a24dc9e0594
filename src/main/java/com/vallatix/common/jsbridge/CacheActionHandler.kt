/*
 * Gives the web page a string key-value store, and each call picks the VallaTixAppHelper cache
 * (cacheType "0") or the SP store. Every key is prefixed before use: key "token" is stored as
 * "h5_cache_token". Only get replies through the callback, while set, remove and removeAll stay
 * silent.
 */
package com.vallatix.common.jsbridge

import android.app.Activity

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

import org.json.JSONObject

class CacheActionHandler : BridgeHandler {
    private var mActivity: Activity? = null
    /**
     * The SP branch of removeAll clears keys by this same prefix. Stored keys and bulk removal
     * match only while both use this value.
     */
    private val PREFIX = "h5_cache_"

    constructor(activity: Activity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {
        try {

            val jsonObject = JSONObject(data)
            val actionName = jsonObject.optString("actionName")
            // A missing key still yields the bare prefix "h5_cache_", so such calls all share that
            // one entry.
            val key = PREFIX + jsonObject.optString("key")
            val cacheType = jsonObject.optString("cacheType")
            val value = jsonObject.optString("value")
            when (actionName) {
                "set" -> {
                    // Only the exact string "0" selects the VallaTixAppHelper cache. Any other
                    // cacheType, including a missing one, uses the SP store.
                    if (cacheType == "0") {//本地数据缓存
                        VallaTixAppHelper.putCache(key, value)
                    } else {
                        SPStorageUtil.getInstance().putStringValueBySP(key, value)
                    }
                }

                "get" -> {
                    if (cacheType == "0") {
                        val content = VallaTixAppHelper.getCache(key)
                        function?.onCallBack(content)
                    } else {
                        // An absent SP entry is reported as "".
                        function?.onCallBack(SPStorageUtil.getInstance().getStringValueBySP(key, ""))
                    }

                }

                "remove" -> {
                    if (cacheType == "0") {
                        VallaTixAppHelper.removeCache(key)
                    } else {
                        SPStorageUtil.getInstance().removeValueBySP(key)
                    }
                }

                "removeAll" -> {
                    if (cacheType == "0") {
                        // Takes no prefix, unlike the SP branch, which removes only keys starting
                        // with PREFIX.
                        VallaTixAppHelper.removeAllCache()
                    } else {
                        SPStorageUtil.getInstance().removeKeysWithPrefix(PREFIX)
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception, a parse failure included, is swallowed here. A get that fails never
            // calls back.
            e.printStackTrace()
        }
    }
}
