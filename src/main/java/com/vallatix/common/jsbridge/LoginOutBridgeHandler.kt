/*
 * Logs the user out for a web page: clears stored user info, sends a local in-app logout
 * broadcast, then replies "true" if the provider no longer reports a login and "false" otherwise.
 */
package com.vallatix.common.jsbridge

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

class LoginOutBridgeHandler : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        UserServiceProvider.clearUserInfo()
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
            .sendBroadcast(Intent("action_user_logout"))
        val bol = if (UserServiceProvider.isLogin()) "false" else "true"
        function?.onCallBack(bol)
    }
}
