/*
 * Answers a web page's login request: when an activity was given it opens the login page, then
 * watches the shared user LiveData and replies to the page with JSON holding the user and the
 * device identifier with an "IMEI-" prefix. Exceptions are caught and printed, so the page then
 * gets no reply.
 */
package com.vallatix.common.jsbridge

import androidx.lifecycle.Observer
import com.vallatix.common.model.User
import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.base.BaseActivity
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.google.gson.Gson

class LoginBridgeHandler : BridgeHandler {

    private var mActivity: BaseActivity? = null

    constructor()

    constructor(activity: BaseActivity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            if (mActivity != null) {
                LoginServiceProvider.getLoginService().jump2LoginPage(mActivity!!)
            }
            UserServiceProvider.getUserLiveData()
                .observe(mActivity!!, object : Observer<User?> { override fun onChanged(user: User?) {
                    if (user != null) {
                        UserServiceProvider.getUserLiveData().removeObserver(this)
                        val map: MutableMap<String, Any?> = HashMap()
                        map["user"] = user
                        map["imei"] = "IMEI-" + DeviceInfoUtils.getImei()
                        function?.onCallBack(Gson().toJson(map))
                    }
                } })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
