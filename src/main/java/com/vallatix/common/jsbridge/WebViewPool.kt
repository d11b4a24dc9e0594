/*
 * Keeps up to three ready-built BridgeWebViews in a process-wide queue, so a page can open without
 * waiting for a WebView to be built. preload adds one view when the calling thread's looper goes
 * idle. getWebView hands out a cached view, or builds a new one, after refreshing the appearance
 * tag in its user agent and pointing its context wrapper at the caller. recycleWebView resets a
 * used view, points it back at the application context, and returns it to the queue, or destroys
 * it when the queue is full.
 */
package com.vallatix.common.jsbridge

import android.content.Context
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.AppManager
import com.vallatix.jsbridge.BridgeWebView
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.util.concurrent.ConcurrentLinkedQueue

class WebViewPool {

    companion object {
        /**
         * Lives in the companion object, so every WebViewPool shares one queue; it is a concurrent
         * queue and takes no lock.
         */
        private val mCachedWebViewQueue = ConcurrentLinkedQueue<BridgeWebView>()
        /**
         * Renaming the generated getter avoids a JVM signature clash with the explicit
         * getInstance() below.
         */
        @get:JvmName("sharedInstance") val instance: WebViewPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebViewPool()
        }

        fun getInstance(): WebViewPool {
            return instance
        }

        /**
         * The cap is checked by both preload and recycleWebView before they add to the queue.
         */
        private const val CACHED_WEBVIEW_MAX_NUM = 3
    }

    fun hasWebView(): Boolean {
        return mCachedWebViewQueue.isNotEmpty()
    }

    fun preload() {
        // 注册IdleHandler
        Looper.myQueue().addIdleHandler {
            if (mCachedWebViewQueue.size < CACHED_WEBVIEW_MAX_NUM) {
                // Built on the application context, so the cached view holds no activity until
                // getWebView assigns one.
                mCachedWebViewQueue.offer(createWebView(VallaTixAppHelper.getApplication()))
            }
            // 如果返回false，则会在执行完这次后被删除；
            false
        }
    }

    private fun createWebView(context: Context?): BridgeWebView {
        // The MutableContextWrapper lets getWebView and recycleWebView swap the base context later
        // without rebuilding the view.
        val mWebView = BridgeWebView(MutableContextWrapper(context))
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        mWebView.settings.run {
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            javaScriptCanOpenWindowsAutomatically = false
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setEnableSmoothTransition(true)
            // The default user agent gets a prefix with the version name, channel, build mode and
            // appearance, e.g. ".../mode_release/appearanceMode_dark/<default UA>". If reading the
            // channel throws, the channel segment is left out.
            val oldUA = userAgentString
            val env = if (VallaTixAppHelper.isDebugEnv) "debug" else "release"
            val displayMode = "dark".takeIf {
                VallaTixAppHelper.getCurrentUIMode() == Configuration.UI_MODE_NIGHT_YES
            } ?: "light"
            userAgentString = try {
                "ZhiLiao_${AppManager.getAppVersionName(VallaTixAppHelper.getApplication())}/channel_${ChannelReaderUtil.getChannel(VallaTixAppHelper.getApplication())}/mode_${env}/appearanceMode_${displayMode}/$oldUA"
            } catch (e: Exception) {
                "ZhiLiao_${AppManager.getAppVersionName(VallaTixAppHelper.getApplication())}/mode_${env}/appearanceMode_${displayMode}/$oldUA"
            }
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT)
        return mWebView
    }

    fun getWebView(context: Context): BridgeWebView {
        if (mCachedWebViewQueue.isEmpty()) {
            return createWebView(context)
        }
        // The elvis covers the queue being emptied by another thread between the isEmpty check and
        // poll.
        val associatedWebView = mCachedWebViewQueue.poll() ?: createWebView(context)
        try {
            val oldUA = associatedWebView.settings.userAgentString!!
            val displayMode = "dark".takeIf {
                VallaTixAppHelper.getCurrentUIMode() == Configuration.UI_MODE_NIGHT_YES
            } ?: "light"
            // Only the appearanceMode segment is rewritten: a view cached as appearanceMode_light
            // becomes appearanceMode_dark if the UI switched to night mode. A null user agent or a
            // regex failure is caught and logged.
            associatedWebView.settings.userAgentString =
                oldUA.replace("appearanceMode_[^/ ]+".toRegex(), "appearanceMode_${displayMode}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cast relies on the view having been built by createWebView, which always wraps its
        // context.
        val contextWrapper = associatedWebView.context as MutableContextWrapper
        contextWrapper.baseContext = context
        return associatedWebView
    }


    /**
     * Destroys and drops every queued view; views already handed out are not affected.
     */
    fun destroyWebViewPool() {
        try {
            mCachedWebViewQueue?.forEach { webview ->
                webview.destroy()
            }
            mCachedWebViewQueue?.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The finally runs even if a reset step throws, so the view is always either queued or
     * destroyed.
     */
    fun recycleWebView(webView: BridgeWebView) {
        try {
            try {
                webView.stopLoading()
                webView.clearHistory()
                webView.freeMemory()
                webView.webChromeClient = null
                val parent = webView.parent
                // Detaching it from its old parent keeps the cached view from holding the previous
                // layout.
                if (parent != null) {
                    (parent as ViewGroup).removeView(webView)
                }
                val contextWrapper = webView.context as MutableContextWrapper
                // Pointing back at the application context stops the cached view from keeping the
                // old activity alive.
                contextWrapper.baseContext = webView.context.applicationContext
                webView.settings.run {
                    allowFileAccess = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                    javaScriptCanOpenWindowsAutomatically = false
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    cacheMode = WebSettings.LOAD_DEFAULT;
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    loadsImagesAutomatically = true
                    databaseEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    setSupportZoom(true)
                }
                webView.setBackgroundColor(Color.TRANSPARENT)
                // 加载空白页面
                webView.loadUrl("about:blank")
                // 清空页面内容
                webView.loadDataWithBaseURL(
                    null,
                    "<html><body></body></html>",
                    "text/html",
                    "utf-8",
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Once three views are queued, any extra recycled view is destroyed instead of cached.
            if (mCachedWebViewQueue.size < CACHED_WEBVIEW_MAX_NUM) {
                mCachedWebViewQueue.offer(webView)
            } else {
                webView.destroy()
            }
        }
    }

    fun clearMessageHandlers(webView: BridgeWebView?) {
        if (webView == null) {
            Log.e("WebViewPool", "WebView is null, cannot clear message handlers.")
            return
        }
        try {
            // Reaches BridgeWebView's private messageHandlers field by reflection. A missing field
            // is logged and changes nothing, and a value that is not a map is skipped by the safe
            // cast.
            val field = BridgeWebView::class.java.getDeclaredField("messageHandlers")
            field.isAccessible = true
            (field[webView] as? MutableMap<*, *>)?.clear() // message handlers
        } catch (e: Exception) {
            Log.e("WebViewPool", "Failed to clear message handlers: ${e.message}")
        }
    }
}
