/*
 * Reports the login state as the string "true" or "false". Without a callback it does not query
 * the login state at all.
 */
package com.vallatix.common.jsbridge

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

class GetLoginStatusBridgeHandler : BridgeHandler {
    override fun handler(data: String, function: CallBackFunction?) {
        if (function != null) {
            val status = UserServiceProvider.isLogin()
            function.onCallBack(status.toString())
        }
    }
}
