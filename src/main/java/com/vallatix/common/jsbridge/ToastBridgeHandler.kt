/*
 * Shows the string sent from the page as a tips toast, and skips it once the supplied activity is
 * finishing or destroyed.
 */
package com.vallatix.common.jsbridge

import android.app.Activity
import com.vallatix.framework.toast.TipsToast
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.CallBackFunction

class ToastBridgeHandler : BridgeHandler {

    private var mActivity: Activity? = null

    constructor() : super()

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    override fun handler(data: String?, function: CallBackFunction?) {
        // With the no-argument constructor there is no activity, so this check is skipped and the
        // toast always shows.
        if (mActivity != null && (mActivity!!.isFinishing || mActivity!!.isDestroyed)) {
            return
        }
        TipsToast.showTips(data)
    }
}
