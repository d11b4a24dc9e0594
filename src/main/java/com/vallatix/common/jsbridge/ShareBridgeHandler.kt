/*
 * Logs a share-trigger analytics event from a web page's request and then shows the native share
 * panel. The event properties start with the user's uid, or an empty string when there is no user,
 * and the device identifier. Then they take every key of the request's data object, with the
 * entries of a nested trackInfo object flattened into the same map. The panel gets the window's
 * root view, the activity and the raw data string.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.view.View
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.share.share.Share
import org.json.JSONException
import org.json.JSONObject

class ShareBridgeHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val props: MutableMap<String, Any> = LinkedHashMap()
            val user = UserServiceProvider.getUserInfo()
            val uid = user?.uid ?: ""
            props["uid"] = uid
            props["imei"] = DeviceInfoUtils.getImei()
            // getJSONObject throws when data is absent or not an object, which skips both the
            // event and the panel.
            val eventParams = JSONObject(data)
            val jsonObject = eventParams.getJSONObject("data")
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // All keys go into one map, so a later key, including a trackInfo entry, replaces
                // an earlier one of the same name, and that includes uid and imei.
                if (key == "trackInfo") {
                    val jsonObject1 = jsonObject.getJSONObject(key)
                    val keys1 = jsonObject1.keys()
                    while (keys1.hasNext()) {
                        val key1 = keys1.next()
                        val value = jsonObject1[key1]
                        props[key1] = value
                    }
                } else {
                    val value = jsonObject[key]
                    props[key] = value
                }
            }
            EventTrack.getInstance().track("App_Trigger_Share", props)
            if (mActivity == null) {
                return
            }
            if (mActivity!!.window == null) {
                return
            }
            val decorView: View? = mActivity?.window?.decorView
            if (decorView == null) {
                return
            }
            val rootView: View? = decorView.rootView
            if (rootView == null) {
                return
            }
            Share.getInstance().showSharePanel(
                rootView,
                mActivity!!,
                data
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
