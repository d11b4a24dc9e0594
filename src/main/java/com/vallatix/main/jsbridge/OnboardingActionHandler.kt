/*
 * Handles the onboarding page's bridge message that says onboarding is finished, then sends the
 * user to the home screen. handler() keeps subscribeCount and, based on registerPush, either
 * navigates at once or first asks for the notification permission. Both permission outcomes log an
 * event, store flags and then navigate, and gotoHomePage reads the stored subscribeCount, so it
 * must be set before any navigation.
 */
package com.vallatix.main.jsbridge

import android.app.Activity
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.storage.Storage
import com.vallatix.thirdsdk.PermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import org.json.JSONObject

class OnboardingActionHandler(private var mActivity: Activity? = null) : BridgeHandler {
    /**
     * Set from the latest "complete" message and sent to the home screen as an extra.
     */
    private var subscribeCount = 0

    override fun handler(data: String, function: CallBackFunction) {
        try {
            val json = JSONObject(data)
            val name = json.optString("name")
            // Any other message name is ignored.
            if ("complete".equals(name, ignoreCase = true)) {
                // optInt yields 0 when the field is missing.
                subscribeCount = json.optInt("subscribeCount")
                // The -1 default means a missing field, which like any value other than 0 or 1
                // matches no branch and leaves the user on the page.
                val registerPush = json.optInt("registerPush", -1)
                when (registerPush) {
                    0 -> gotoHomePage()
                    1 -> requestPushPermission()
                }
            }
        } catch (e: Exception) {
            // Malformed JSON is only logged; the callback function is not called here.
            e.printStackTrace()
        }
    }

    private fun requestPushPermission() {
        // Without an activity nothing is requested and no navigation happens.
        val activity = mActivity ?: return
        XXPermissions.with(activity)
            .permission("android.permission.POST_NOTIFICATIONS")
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // 埋点：App_Push_Pemission
                    val params = mutableMapOf<String, Any>("is_open" to 1)
                    // Granted logs is_open = 1 and denied logs is_open = 0; both record
                    // has_requested_push_permission as true.
                    EventTrack.getInstance().track("App_Push_Pemission", params)

                    // 记录是否已授权
                    SPStorageUtil.getInstance().putBooleanValueBySP("push_prev_granted", true)
                    Storage.getInstance().put("has_requested_push_permission", true)
                    // 授权后跳转首页
                    gotoHomePage()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // 埋点：App_Push_Pemission
                    val params = mutableMapOf<String, Any>("is_open" to 0)
                    EventTrack.getInstance().track("App_Push_Pemission", params)

                    // 记录是否已授权
                    SPStorageUtil.getInstance().putBooleanValueBySP("push_prev_granted", false)
                    Storage.getInstance().put("has_requested_push_permission", true)
                    // 拒绝授权后跳转首页
                    gotoHomePage()
                }
            })
    }

    private fun gotoHomePage() {
        // NEW_TASK with CLEAR_TASK clears the existing task so the onboarding screens are not left
        // on the back stack.
        ARouter.getInstance()
            .build("/main/activity/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withInt("subscribeCount", subscribeCount)
            .withBoolean("fromGuide", true)
            .navigation(mActivity)
    }
}
