/*
 * Answers the page's layout and theme request with one JSON object holding statusBarHeight,
 * bottomAreaHeight and appearanceMode.
 */
package com.vallatix.common.jsbridge

import com.vallatix.framework.base.BaseActivity
import com.vallatix.framework.ext.px2dp
import com.vallatix.framework.manager.AppManager
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction
import com.google.gson.Gson

import java.util.HashMap

class GerUIInfoBridgeHandler : BridgeHandler {
    private var mActivity: BaseActivity? = null

    constructor(activity: BaseActivity) {
        mActivity = activity
    }

    constructor() {}

    override fun handler(data: String, function: CallBackFunction?) {
        val result: MutableMap<String, Any> = HashMap()
        var statusHeight = AppManager.getStatusBarHeight().px2dp()
        // The height is converted from pixels to dp and raised to at least 44: a 24 dp bar reports
        // 44, and a 48 dp bar reports 48.
        if (statusHeight < 44) {//默认值等于导航栏高度，
            statusHeight = 44
        }
        result["statusBarHeight"] = statusHeight
        result["bottomAreaHeight"] = 0

        // Without a BaseActivity (the no-argument constructor), the mode is always light.
        val appearanceMode = if (this.mActivity?.isDarkMode() == true) "dark" else "light"
        result["appearanceMode"] = appearanceMode

        val s: String = Gson().toJson(result)
        if (function != null) {
            function.onCallBack(s)
        }
    }
}
