/*
 * Lets a web page check or request the notification permission: an actionName containing "isOpen"
 * replies "true" or "false" for whether it is granted, and one containing "openPush" opens the
 * permission screen.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.hjq.permissions.XXPermissions
import org.json.JSONObject

class PushActionHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject(data)
            val actionName = jsonObject.optString("actionName")
            // Nothing is done and no reply is sent when no activity was given; isOpen is tested
            // first, so a name containing both words only queries.
            mActivity?.let {
                if (actionName.contains("isOpen")) {
                    function?.onCallBack(
                        XXPermissions.isGranted(it, "android.permission.POST_NOTIFICATIONS").toString()
                    )
                } else if (actionName.contains("openPush")) {
                    XXPermissions.startPermissionActivity(it, "android.permission.POST_NOTIFICATIONS")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
