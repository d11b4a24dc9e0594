/*
 * Ends onboarding for a web page: when the JSON name equals "complete", ignoring case, it routes
 * to the home activity in a fresh task and passes the subscribe count and a flag marking the guide
 * as the origin.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import org.json.JSONObject

class OnboardingActionHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject(data)
            val name = jsonObject.optString("name")
            val subscribeCount = jsonObject.optInt("subscribeCount")
            // Any other name does nothing, a missing subscribeCount reads as 0 through optInt, and
            // malformed JSON is caught and printed.
            if ("complete".equals(name, ignoreCase = true)) {
                ARouter.getInstance().build("/main/activity/home")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withInt("subscribeCount", subscribeCount)
                    .withBoolean("fromGuide", true)
                    .navigation(mActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
