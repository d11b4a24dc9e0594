/*
 * Base activity for screens hosting a BridgeWebView that pushes app events to the page. A local
 * broadcast receiver is registered in onCreate and removed in onDestroy, and it turns app
 * front/back switches into calls to the subclass's callH5AppFrontBack. registerKeyBoardListener
 * watches the keyboard through window insets on API 30 and above, or through layout passes on
 * older versions. It sends a keyboardStatus JSON message to the page only when the shown/hidden
 * state flips, which is tracked in isShowKeyboard.
 */
package com.vallatix.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.vallatix.framework.base.BaseDataBindActivity
import com.vallatix.framework.ext.px2dp
import com.vallatix.jsbridge.BridgeWebView
import com.google.gson.Gson

abstract class BaseWebActivity<DB : ViewBinding> : BaseDataBindActivity<DB>() {


    private var webView: BridgeWebView? = null
    private var rootView: View? = null
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the last reported keyboard state, shared by both keyboard paths, so each show or hide
     * is sent once rather than on every inset or layout pass.
     */
    private var isShowKeyboard = false
    var jsBridgeConfig: String = ""

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerActionReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterActionReceiver()
    }

    private val actionReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Other actions are ignored, and isFront defaults to true when the extra is missing.
            if (intent.action == null) return
            if ("action_app_switch_frontback" == intent.action) {
                val isFront = intent.getBooleanExtra("isFront", true)
                callH5AppFrontBack(isFront)
            }
        }
    }

    abstract fun callH5AppFrontBack(isFront: Boolean)

    /**
     * The receiver goes through LocalBroadcastManager, so only broadcasts sent inside this app
     * reach it. It is paired with unregisterActionReceiver in onDestroy.
     */
    private fun registerActionReceiver() {
        val filter = IntentFilter().apply {
            addAction("action_app_switch_frontback")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    /**
     * Call this once the window exists, since both paths read window.decorView. The listener
     * captures the webView argument, not any field of the same name.
     */
    fun registerKeyBoardListener(webView: BridgeWebView?) {
        val activity = this;
        if (Build.VERSION.SDK_INT >= 30) {
            // 监听 IME insets
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
                val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The IME bottom inset is the keyboard height in pixels, which is 0 while the
                // keyboard is hidden.
                val heightPX = keyboardInsets.bottom
                val keyboardHeight = heightPX.px2dp()
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val navigationBarHeight = navInsets.bottom
                // The threshold keeps small insets from counting as a keyboard. A hidden keyboard
                // gives 0, which takes the hide branch and sends a message only if the last state
                // was shown.
                if (keyboardHeight > 200.px2dp()) {
                    if (!activity.isShowKeyboard) {
                        val result = Gson().toJson(
                            mapOf(
                                "status" to "show",
                                "height" to keyboardHeight
                            )
                        )
                        webView?.callHandler("keyboardStatus", result, null)
                    }
                    activity.isShowKeyboard = true
                } else {
                    if (activity.isShowKeyboard) {
                        val result = Gson().toJson(mapOf("status" to "hide", "height" to keyboardHeight))
                        webView?.callHandler("keyboardStatus", result, null)
                    }
                    activity.isShowKeyboard = false
                }


                // The insets are returned unchanged rather than consumed, so they still reach
                // child views.
                insets
            }
        } else {
            rootView = window?.decorView?.findViewById(android.R.id.content)
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                rootView?.getWindowVisibleDisplayFrame(r)
                // The keyboard height is the part of the root view below the visible frame. For
                // example, a root height of 2000 px with a visible bottom of 1200 px gives 800 px
                // before conversion.
                val keyboardHeight = ((rootView?.height ?: 0) - r.bottom).px2dp()
                if (keyboardHeight > 200.px2dp()) {
                    if (!activity.isShowKeyboard) {
                        val result = Gson().toJson(
                            mapOf(
                                "status" to "show",
                                "height" to keyboardHeight
                            )
                        )
                        webView?.callHandler("keyboardStatus", result, null)
                    }
                    activity.isShowKeyboard = true
                } else {
                    if (activity.isShowKeyboard) {
                        val result = Gson().toJson(
                            mapOf(
                                "status" to "hide",
                                "height" to keyboardHeight
                            )
                        )
                        webView?.callHandler("keyboardStatus", result, null)
                    }
                    activity.isShowKeyboard = false
                }

            }
            // The listener runs on every global layout pass and is kept in the listener field.
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }
}
