/*
 * Routed activity that shows a web page in a pooled BridgeWebView under an optional title bar.
 * Callers pass url, title and hide_title extras through start or the route path. initView sets
 * title bar visibility, takes a web view from WebViewPool, installs the chrome client and
 * registers the JS bridge handlers, then initData loads the url. Back presses walk the web
 * history, and onDestroy hands the web view back to the pool.
 */
package com.vallatix.common.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.vallatix.common.databinding.ActivityWebviewBinding
import com.vallatix.common.jsbridge.CloseCurrentPageHandler
import com.vallatix.common.jsbridge.CopyTextHandler
import com.vallatix.common.jsbridge.DownloadImagetHandler
import com.vallatix.common.jsbridge.GerUIInfoBridgeHandler
import com.vallatix.common.jsbridge.GetLoginStatusBridgeHandler
import com.vallatix.common.jsbridge.GetUserInfoBridgeHandler
import com.vallatix.common.jsbridge.HasClientHandler
import com.vallatix.common.jsbridge.LoginBridgeHandler
import com.vallatix.common.jsbridge.OpenNewCommonPageHandler
import com.vallatix.common.jsbridge.OpenOriginalPageHandler
import com.vallatix.common.jsbridge.ShareNavigateToHandler
import com.vallatix.common.jsbridge.ToastActionBridgeHandler
import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.framework.ext.gone
import com.vallatix.jsbridge.BridgeWebView

@Route(path = "/webview/common/activity")
class CommonWebViewActivity: BaseWebActivity<ActivityWebviewBinding>() {

    /**
     * This is the view added to the layout and recycled, separate from the base class's private
     * webView.
     */
    private var webView: BridgeWebView? = null

    private var mTitle: String = ""

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A non-empty title from the intent takes priority over the page title. Page titles
            // that are empty, or start with "http" in any case, are shown as blank text.
            if (view != null && mTitle.isNotEmpty()) {
                mBinding.titleBar.setMiddleText(mTitle)
            } else {
                val titleText = if (title.isNullOrEmpty() || title.startsWith("http",true)) {
                    ""
                } else {
                    title
                }
                mBinding.titleBar.setMiddleText(titleText)
            }
        }
    }

    companion object {

        /**
         * hideTitle travels as the boolean hide_title extra, which initView reads.
         */
        fun start(
            context: Context,
            title: String,
            url: String,
            hideTitle: Boolean = false
        ) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("hide_title", hideTitle)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val hasTitle = !intent.getBooleanExtra("hide_title",false)

        if (hasTitle) {
            mBinding.titleBar.visibility = View.VISIBLE
        } else {
            mBinding.titleBar.visibility = View.GONE
        }

        // initData loads the url into the web view created here, so this setup has to run first.
        initWebView()
    }

    private fun initWebView() {
        // The pooled view is attached to webViewGroup and must go back through recycleWebView, as
        // onDestroy does.
        webView = WebViewPool.instance.getWebView(getContext())
        webView?.webChromeClient = mWebChromeClient
        webView?.isVerticalScrollBarEnabled = true
        mBinding.webViewGroup.addView(webView)
        webView?.apply {
            // Each name is the bridge handler the page calls. Most handlers receive this activity
            // so they can act on the screen.
            registerHandler("navigateTo", ShareNavigateToHandler(this@CommonWebViewActivity))
            registerHandler("toastAction", ToastActionBridgeHandler(this@CommonWebViewActivity))
            registerHandler("downloadImage", DownloadImagetHandler(this@CommonWebViewActivity))
            registerHandler("copyText", CopyTextHandler(this@CommonWebViewActivity))
            registerHandler("getUserInfo", GetUserInfoBridgeHandler())
            registerHandler("getLoginStatus", GetLoginStatusBridgeHandler())
            registerHandler("login", LoginBridgeHandler(this@CommonWebViewActivity))
            registerHandler("openOriginalPage", OpenOriginalPageHandler())
            registerHandler("getUIInfo", GerUIInfoBridgeHandler(this@CommonWebViewActivity))
            registerHandler("hasClient", HasClientHandler())
            registerHandler("closeWebview", CloseCurrentPageHandler(this@CommonWebViewActivity))
            registerHandler("openWebview", OpenNewCommonPageHandler(this@CommonWebViewActivity))
        }

    }

    override fun initData() {
        val url = intent?.getStringExtra("url")
        mTitle = intent?.getStringExtra("title") ?: ""

        // This is a second, string-valued way to hide the title bar. Only the exact text "true"
        // hides it, on top of the hide_title boolean.
        val hideTitleBar = intent?.getStringExtra("hideTitleBar") ?: ""
        // Without a url extra, the web view stays blank.
        if (url != null) {
            webView?.loadUrl(url)
        }

        if (hideTitleBar == "true") {
            mBinding.titleBar.gone()
        }
    }

    /**
     * When the previous history entry's original URL does not start with "http", for example
     * "about:blank", the activity closes instead of going back. A null URL or an http(s) entry
     * calls goBack. canGoBack guarantees that currentIndex - 1 is a valid entry.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            val history = webView?.copyBackForwardList()
            val originalUrl = history?.getItemAtIndex(history.currentIndex - 1)?.originalUrl
            if (originalUrl != null && !originalUrl.startsWith("http")) {
                super.onBackPressed()
            } else {
                webView?.goBack()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        webView?.let {
            // The view is returned to the pool rather than destroyed, and the field keeps its
            // reference.
            WebViewPool.instance.recycleWebView(it)
        }
    }

    private fun getContext(): CommonWebViewActivity {
        return this@CommonWebViewActivity
    }


    /**
     * Front/back switches from the base receiver are ignored on this screen.
     */
    override fun callH5AppFrontBack(isFront: Boolean) {

    }
}
