/*
 * Replies with JSON holding the current user and a device identifier, and the same two keys are
 * sent whether or not anyone is logged in.
 */
package com.vallatix.common.jsbridge

import com.vallatix.common.model.User
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.google.gson.Gson

import java.util.HashMap

class GetUserInfoBridgeHandler : BridgeHandler {
    override fun handler(data: String, function: CallBackFunction?) {
        if (UserServiceProvider.isLogin()) {
            // 获取登录用户信息
            val userInfo: User? = UserServiceProvider.getUserInfo()
            val result: MutableMap<String, Any?> = HashMap()
            result["user"] = userInfo
            // The device value is always sent with the "IMEI-" prefix.
            result["imei"] = "IMEI-" + DeviceInfoUtils.getImei()

            if (function != null) {
                function.onCallBack(Gson().toJson(result))
            }
        } else {
            // 未登录状态
            val result: MutableMap<String, Any?> = HashMap()
            // When logged out, user is an empty string rather than an object, so its type shows
            // the page the login state.
            result["user"] = ""
            result["imei"] = "IMEI-" + DeviceInfoUtils.getImei()
            if (function != null) {
                function.onCallBack(Gson().toJson(result))
            }
        }
    }
}
