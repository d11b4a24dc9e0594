/*
 * Hosts an H5 page in a pooled BridgeWebView and links it to native code in both directions.
 * initView borrows a WebView from WebViewPool and configures it in initWebView, which also
 * registers the named JS bridge handlers. It then loads the "url" extra. The inner WebViewClient
 * injects UI and user globals at every page start and tracks load timing. The chrome client hides
 * the loading dots and serves file inputs, with the chosen files returned through
 * onActivityResult. In the other direction, local broadcasts, lifecycle callbacks,
 * foreground/background changes and theme changes become JSON pushed to the page with callHandler
 * or evaluateJavascript. onDestroy unregisters the receiver and hands the WebView back to the
 * pool.
 */
package com.vallatix.main.ui.web

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.activity.BaseWebActivity
import com.vallatix.common.audio.AppGlobals
import com.vallatix.common.jsbridge.ActionHandler
import com.vallatix.common.jsbridge.BroadcastMessageHandler
import com.vallatix.common.jsbridge.CacheActionHandler
import com.vallatix.common.jsbridge.ChannelActionHandler
import com.vallatix.common.jsbridge.CloseCurrentPageHandler
import com.vallatix.common.jsbridge.CopyTextHandler
import com.vallatix.common.jsbridge.DownloadImagetHandler
import com.vallatix.common.jsbridge.GerUIInfoBridgeHandler
import com.vallatix.common.jsbridge.GetLoginStatusBridgeHandler
import com.vallatix.common.jsbridge.GetUserInfoBridgeHandler
import com.vallatix.common.jsbridge.HasClientHandler
import com.vallatix.common.jsbridge.LoginBridgeHandler
import com.vallatix.common.jsbridge.OpenInnerWebHandler
import com.vallatix.common.jsbridge.OpenNewPageHandler
import com.vallatix.common.jsbridge.OpenOriginalPageHandler
import com.vallatix.common.jsbridge.PayActionHandler
import com.vallatix.common.jsbridge.PushActionHandler
import com.vallatix.common.jsbridge.ReportReadProgressHandler
import com.vallatix.common.jsbridge.ShareBridgeHandler
import com.vallatix.common.jsbridge.ShareNavigateToHandler
import com.vallatix.common.jsbridge.ToastActionBridgeHandler
import com.vallatix.common.jsbridge.ToastBridgeHandler
import com.vallatix.common.jsbridge.TopicActionHandler
import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.px2dp
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.AppManager
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.DeviceInfoUtils
import com.vallatix.framework.utils.LoadingUtils
import com.vallatix.framework.utils.NetworkUtil
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.jsbridge.BridgeHandler
import com.vallatix.jsbridge.BridgeWebView
import com.vallatix.jsbridge.BridgeWebViewClient
import com.vallatix.jsbridge.CallBackFunction
import com.vallatix.main.R
import com.vallatix.main.databinding.ActivityWebPageBinding
import com.vallatix.main.jsbridge.OnboardingActionHandler
import com.vallatix.main.jsbridge.ShowSourcesHandler
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Other modules open this screen through ARouter by this path string, so callers depend on the
 * path, not on the class name.
 */
@Route(path = "/main/article/ArticleDetailActivity")
class WebPageActivity : BaseWebActivity<ActivityWebPageBinding>() {
    //获取屏幕绘制区域listener
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Only read in onDestroy, paired with listener, to detach the global layout listener; the
     * null-aware call chain there does nothing while either field is null.
     */
    private var rootView: View? = null
    /**
     * Borrowed from WebViewPool in initView and handed back in onDestroy; every use goes through
     * ?. so a null view just skips the call.
     */
    private var webView: BridgeWebView? = null
    /**
     * Taken from the intent in onCreate; when true and no operatePage applies, closePage routes to
     * the home screen instead of finishing.
     */
    private var needPopToRoot: Boolean = false
    /**
     * Forwarded to the home route together with operatePage when closePage takes the
     * "page_operate_backhome" branch.
     */
    private var channelId: String? = null
    private var loadingUtils: LoadingUtils? = null

    /**
     * Lets onResume skip the "didAppear" event on the first resume after creation; every later
     * resume sends it.
     */
    private var isFirst = true

    private var mTitle = ""
    /**
     * Value 1 selects the bottom-in animation in onCreate and the matching exit pair in finish;
     * any other value keeps the default transitions.
     */
    private var transitionType = 0

    /**
     * Starts true so back works until the page says otherwise; EnableBackBridgeHandler writes it
     * with postValue and the observer in initView copies it into mCanBack.
     */
    private val enableBackLiveData = MutableLiveData<Boolean>(true)
    /**
     * Read by onBackPressed; false makes the back press do nothing at all.
     */
    private var mCanBack = true

    /**
     * When equal to "page_operate_backhome", closePage opens home with this key and channelId,
     * then resets it to "" so a second close takes the other branches.
     */
    private var operatePage:String? = ""

    /**
     * Feeds builtInZoomControls, so initView must read it from the intent before calling
     * initWebView.
     */
    private var needZoom: Boolean = true
    /**
     * Updated by callH5AppFrontBack; the pause and stop events send its negation as
     * "enterBackground".
     */
    private var mIsFront = true
    //----onActivityResult中ResultCache值
    private val FILE_CHOOSER_RESULT_CODE = 1001
    /**
     * At most one pending file request. Each path that takes it must call onReceiveValue once and
     * then null it, or the page's file input stops opening new choosers.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Turns in-process broadcasts into calls on the page; registered at the end of onCreate and
     * unregistered in onDestroy.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(
                this,
                context,
                intent
            )
            // A broadcast without an action is ignored.
            val action = intent.action ?: return
            when (action) {
                "action_user_status_change", "action_user_logout" -> {
                    // 用户状态变更或退出登录，刷新当前页面
                    webView?.reload()
                }
                "action_transfer_h5_notification" -> {
                    // The extra is forwarded to "onReceiveMessage" as the raw string; a missing
                    // extra sends nothing.
                    val data = intent.getStringExtra("data")
                    if(data != null) {
                        webView?.callHandler("onReceiveMessage", data, null)
                    }
                }
                "action_native_pay_resut" -> {
                    // A missing "status" falls back to 3 and a missing "msg" to the fixed text on
                    // the next line.
                    val status = intent.getIntExtra("status",3)
                    val msg = intent.getStringExtra("msg")?:"支付失败"
                    // Gives a body such as {"status":3,"msg":"..."} for "onNativePayResult".
                    val reponse = Gson().toJson(
                        mapOf(
                            "status" to status,
                            "msg" to msg
                        )
                    )
                    webView?.callHandler("onNativePayResult", reponse, null)
                }
                "action_article_source_shield_changed" -> {
                    // 文章引用信源屏蔽状态变化
                    val topicId = intent.getStringExtra("topicId")
                    val sourceId = intent.getStringExtra("sourceId")
                    val sourceRoot = intent.getStringExtra("sourceRoot")
                    // A missing extra counts as not shielded; it is sent under the key "shield",
                    // not "isShielded".
                    val isShielded = intent.getBooleanExtra("isShielded", false)
                    
                    val map = mapOf(
                        "topicId" to topicId,
                        "sourceId" to sourceId,
                        "sourceRoot" to sourceRoot,
                        "shield" to isShielded
                    )
                    val data = Gson().toJson(map)
                    webView?.callHandler("onSourceShieldChange", data, null)
                }
            }
        }
    }

    /**
     * super.onCreate runs first. Without a network connection the activity shows a tip, finishes
     * and returns before the receiver is registered. onDestroy's unregister then has nothing to
     * remove, and any failure there is caught.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            needPopToRoot = intent?.getBooleanExtra("needPopToRoot", false) ?: false
            // The same timestamp is refreshed after each tracked load event in reportLoadStatus
            // and onProgressChanged.
            VallaTixAppHelper.setLastRecordTime(System.currentTimeMillis())
            if (!NetworkUtil.isConnected(this)) {
                TipsToast.showTips(getString(R.string.net_error))
                finish()
                return
            }
            loadingUtils = LoadingUtils(this)
            transitionType = intent?.getIntExtra("transitionType", 0) ?: 0
            if (transitionType == 1) {
                // Enter animation for transitionType 1; finish plays the reverse pair so the page
                // leaves the way it came.
                overridePendingTransition(com.vallatix.framework.R.anim.dialog_bottom_in, com.vallatix.framework.R.anim.dialog_top_out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sits outside the try, so an exception caught above still lets the receiver be
        // registered.
        registerActionReceiver()
    }

    /**
     * LocalBroadcastManager only delivers broadcasts sent inside this process, so only in-app
     * senders reach actionReceiver.
     */
    private fun registerActionReceiver() {
        val filter = IntentFilter().apply {
            addAction("action_user_status_change")
            addAction("action_user_logout")
            addAction("action_transfer_h5_notification")
            addAction("action_native_pay_resut")
            addAction("action_article_source_shield_changed")
        }
        // The filter lists the same five actions that actionReceiver handles; a new action needs
        // an entry in both places.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    /**
     * Only when "theme_mode" is unset (read as -1) does the page follow the system mode. In dark
     * mode it gets onNativeSettingChange({"appearanceMode":"dark"}). Any other stored value sends
     * nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val flag = SPStorageUtil.getInstance().getIntValueBySP("theme_mode", -1)
        if(flag == -1) {
            val javaScript = Gson().toJson(
                mapOf("appearanceMode" to if (isDarkMode()) "dark" else "light")
            )
            // Calls a global page function directly instead of going through a bridge handler; the
            // result is discarded.
            webView?.evaluateJavascript("onNativeSettingChange($javaScript)") { _ -> }
        }
    }

    /**
     * Order matters: the pooled view is configured and its handlers registered before it joins the
     * layout and before loadUrl, so the page's first scripts find the bridge ready.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mTitle = intent?.getStringExtra("title") ?: ""

        // The title bar is hidden by default; start passes isHideTitle here.
        val hideTitle = intent?.getBooleanExtra("hide_title", true) ?: true
        if (hideTitle) {
            mBinding.titleBar.visibility = View.GONE
        } else {
            mBinding.titleBar.visibility = View.VISIBLE
            mBinding.titleBar.setMiddleText(mTitle)
            // The right text of the visible title bar closes the page directly, bypassing the
            // mCanBack check.
            mBinding.titleBar.rightTextView.click { finish() }
        }

        needZoom = intent?.getBooleanExtra("needZoom", true) ?: true
        webView = WebViewPool.getInstance().getWebView(this)
        initWebView()
        mBinding.weveiewContainer.addView(webView)

        // With no "url" extra the view stays blank.
        val url = intent?.getStringExtra("url")
        // Both operate extras default to ""; start never sets them, so only other launchers, such
        // as ARouter by path, can supply them.
        operatePage = intent?.getStringExtra("home_action_operate_key") ?: ""
        channelId = intent?.getStringExtra("home_action_operate_channelId") ?: ""
        if(url != null){
            webView?.loadUrl(url)
        }

        // Observing with this lifecycle owner means postValue updates arrive on the main thread
        // while the activity is active.
        enableBackLiveData.observe(this) {
            mCanBack = it
        }
    }

    /**
     * Configures whatever view the pool returned. Settings, clients and handlers are all set again
     * here, so nothing depends on how the view was last used.
     */
    private fun initWebView() {
        webView?.let { web ->
            web.settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                //设置支持缩放
                builtInZoomControls = needZoom
                //优先级是HIGH
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                //是否开启防止阻塞平滑过渡
                setEnableSmoothTransition(true)
                //允许https及http混合访问
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            web.setWebChromeClient(mWebChromeClient)
            web.isVerticalScrollBarEnabled = true
            // A fresh client per setup, so its one-shot hasFinished flag and pageStartTime apply
            // to this activity only.
            web.webViewClient = WebViewClient(this, web, jsBridgeConfig)
            // Drops any back/forward entries left in the reused view before this page loads.
            web.clearHistory()
            web.requestFocus()
            registerWebView(web)
        }
    }

    /**
     * Each string is the name the page's JS calls; the handler objects receive this activity where
     * they need one.
     */
    fun registerWebView(webView: BridgeWebView) {
        webView.registerHandler("enableBack", EnableBackBridgeHandler(enableBackLiveData))
        webView.registerHandler("closeWebview", CloseCurrentPageHandler(this))
        webView.registerHandler("openWebview", OpenNewPageHandler(this))
        webView.registerHandler("toast", ToastBridgeHandler(this))
        webView.registerHandler("getUserInfo", GetUserInfoBridgeHandler())
        webView.registerHandler("getLoginStatus", GetLoginStatusBridgeHandler())
        webView.registerHandler("login", LoginBridgeHandler(this))
        webView.registerHandler("share", ShareBridgeHandler(this))
        webView.registerHandler("openOriginalPage", OpenOriginalPageHandler())
        webView.registerHandler("reportReadProgress", ReportReadProgressHandler())
        webView.registerHandler("getUIInfo", GerUIInfoBridgeHandler(this))
        webView.registerHandler("toastAction", ToastActionBridgeHandler(this))
        webView.registerHandler("hasClient", HasClientHandler())
        webView.registerHandler("navigateTo", ShareNavigateToHandler(this))
        webView.registerHandler("downloadImage", DownloadImagetHandler(this))
        webView.registerHandler("copyText", CopyTextHandler(this))
        webView.registerHandler("channelAction", ChannelActionHandler(this))
        webView.registerHandler("pushAction", PushActionHandler(this))
        webView.registerHandler("cacheAction", CacheActionHandler(this))
        webView.registerHandler("topicAction", TopicActionHandler(this))
        webView.registerHandler("action", ActionHandler(this))
        // Each setup replaces the global reference, so it points at the most recently set up
        // page's view. The weak reference does not keep the view alive.
        AppGlobals.webViewRef = WeakReference(webView)
        webView.registerHandler("articleAction", ShowSourcesHandler(this))
        webView.registerHandler("broadcastMessage", BroadcastMessageHandler(this))
        webView.registerHandler("payAction", PayActionHandler(this))
        webView.registerHandler("onboardingAction", OnboardingActionHandler(this))
        webView.registerHandler("openSystemWebPage", OpenInnerWebHandler(this))
    }

    /**
     * Takes the page's flag as a string. Kotlin's String?.toBoolean() is true only for "true" in
     * any case, so null, "1" or "false" all disable back. The callback is never invoked.
     */
    class EnableBackBridgeHandler(private val enableLiveData: MutableLiveData<Boolean>) :
        BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            try{
                enableLiveData.postValue(data.toBoolean())
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    @Deprecated("如果拦截手势返回，这里不要重写父类返回逻辑")
    override fun onBackPressed() {
        // While the page has disabled back, the press is swallowed entirely.
        if (!mCanBack) {
            return
        }
        // closePage may already finish or navigate; super.onBackPressed still runs afterwards.
        closePage()
        super.onBackPressed()
    }

    /**
     * Picks one of three exits in order: the operatePage home route, then needPopToRoot, then a
     * plain finish. Failures are only printed.
     */
    private fun closePage(){
        try{
            if (operatePage == "page_operate_backhome") {
                ARouter.getInstance().build("/main/activity/home")
                    .withString("home_action_operate_key", operatePage)
                    .withString("home_action_operate_channelId", channelId)
                    .navigation()
                operatePage = ""
            } else if (needPopToRoot) {
                // Opens home with "page_operate_backhome" and no channelId.
                ARouter.getInstance().build("/main/activity/home")
                    .withString("home_action_operate_key", "page_operate_backhome")
                    .navigation()
            } else {
                finish()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends {"status":"didAppear"} through "webStatus" on each resume except the first.
        if (!isFirst) {
            val javaScript = Gson().toJson(
                mapOf("status" to "didAppear")
            )
            webView?.callHandler("webStatus", javaScript, null)
        }
        isFirst = false
    }

    override fun onPause() {
        super.onPause()
        // After 150 ms on the main thread this sends, for example,
        // {"status":"willDisappear","enterBackground":true}. mIsFront is read after the wait, so a
        // front/back change within that window is reflected.
        MainScope().launch {
            delay(150)
            val javaScript = Gson().toJson(
                mapOf(
                    "status" to "willDisappear",
                    "enterBackground" to !mIsFront
                )
            )
            webView?.callHandler( "webStatus", javaScript, null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Same delayed pattern as onPause, but with the status "didDisappear".
        MainScope().launch {
            delay(150)
            val javaScript = Gson().toJson(
                mapOf(
                    "status" to "didDisappear",
                    "enterBackground" to !mIsFront
                )
            )
            webView?.callHandler( "webStatus", javaScript, null)
        }
    }

    /**
     * An inner class, so it can reach the activity's webView, isDarkMode and
     * registerKeyBoardListener. hasFinished makes either the finish or the failed event fire once
     * per client.
     */
    inner class WebViewClient(val activity: Activity, webView: BridgeWebView, jsConfigParam: String) : BridgeWebViewClient(webView){

        var hasFinished = false
        var pageStartTime = 0L

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // Prefix checks ignore case. The three schemes are handed to the system as
            // ACTION_VIEW, and true is returned even when no app could open them, so the WebView
            // never tries to load them. Every other URL goes to BridgeWebViewClient.
            if (url?.startsWith("zhiliao", true) == true) {//自定义scheme
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            } else if (url?.startsWith("weixin", true) == true){//微信
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            } else if (url?.startsWith("alipays", true) == true) {//支付宝
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Cancelling stops the load on any certificate error; no path proceeds.
         */
        override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler?, error: SslError?) {
            //证书错误时停止加载
            handler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This start time is the base for every duration that reportLoadStatus reports.
            pageStartTime = System.currentTimeMillis()
            // Status bar height in dp, floored at 44: 24 dp becomes 44, while 48 dp stays 48.
            val heightDp = AppManager.statusBarHeight.px2dp()
            val resultHeightDp = if (heightDp < 44) {
                44
            } else {
                heightDp
            }

            // Yields an object such as
            // {"statusBarHeight":44,"bottomAreaHeight":0,"appearanceMode":"light"}, which is
            // inserted below as a JS literal.
            val javaScript = try {
                Gson().toJson(
                    hashMapOf<String, Any>().apply {
                        put("statusBarHeight", resultHeightDp)
                        put("bottomAreaHeight", 0)
                        put("appearanceMode", if (isDarkMode()) "dark" else "light")
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                "{ \"statusBarHeight\": 44 }, \"bottomAreaHeight\": 0 }"
            }

            // When logged in, "user" carries the user object; otherwise it is "". Both forms add
            // the device id with the "IMEI-" prefix and the tracking device id.
            val isLogin = UserServiceProvider.isLogin()
            val userInfo = try {
                if (isLogin) {
                    val userInfo = UserServiceProvider.getUserInfo()
                    Gson().toJson(
                        hashMapOf<String, Any?>().apply {
                            put("user", userInfo)
                            put("imei", "IMEI-" + DeviceInfoUtils.getImei())
                            put("sensorsDeviceId", EventTrack.getInstance().deviceId)
                        }
                    )
                } else {
                    Gson().toJson(
                        hashMapOf<String, Any?>().apply {
                            put("user", "")
                            put("imei", "IMEI-" + DeviceInfoUtils.getImei())
                            put("sensorsDeviceId", EventTrack.getInstance().deviceId)
                        }
                    )
                }
            } catch (e: Exception) {
                ""
            }

            // Sets four window globals on every page start, with the JSON text inserted as object
            // literals and isLogin printed as true or false. The page can read them without a
            // bridge round trip.
            val javaScriptToEvalulate = """
             window.perfMetrics =  { pageStartTime: $pageStartTime };
             window.UIInfo = $javaScript;
             window.UserInfo = $userInfo;
             window.nativeIsUserLoggedIn = $isLogin;
            """.trimIndent()
            view?.evaluateJavascript(
                javaScriptToEvalulate,
                null
            )

            // The "http" prefix also matches https, so every web URL is reported and custom
            // schemes are skipped.
            if(url?.startsWith("http", true) == true){
                reportLoadStatus("perf_app_bridgeweb_start", url)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Only the first finished http page is reported; a later navigation in the same client
            // is not.
            if(!hasFinished && url?.startsWith("http", true) == true){
                hasFinished = true
                reportLoadStatus("perf_app_bridgeweb_finish", url)
            }
            // Runs on every finished page, not only the first.
            registerKeyBoardListener(this@WebPageActivity.webView)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame http failures count, and only if neither finish nor failure was
            // reported before; subresource errors are ignored.
            if(!hasFinished && request?.isForMainFrame == true && request.url?.toString()?.startsWith("http", true) == true){
                hasFinished = true
                reportLoadStatus("perf_app_bridgeweb_failed", request.url?.toString())
            }
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // Has no one-shot guard, so each visible commit of an http page is reported.
            if(url?.startsWith("http", true) == true){
                reportLoadStatus("perf_app_bridgeweb_dom_finish", url)
            }
        }

        /**
         * duration is measured from the last onPageStarted: a start at 1000 and a report at 1850
         * give 850. uid is "" when no user is present. Tracking errors are only printed.
         */
        private fun reportLoadStatus(key: String, url: String?){
            try{
                val map = mutableMapOf<String, Any>()
                map["uid"] = UserServiceProvider.getUserInfo()?.uid ?: ""
                map["imei"] = DeviceInfoUtils.getImei()
                map["duration"] = System.currentTimeMillis() - pageStartTime
                map["timestamp"] = System.currentTimeMillis()
                map["url"] = url ?: ""
                EventTrack.getInstance().track(key, map)
                VallaTixAppHelper.setLastRecordTime(System.currentTimeMillis())
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    //---------------------处理html的input标签选择文件---------------------
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        // Per-client flags that make the loading-dot hiding and the load-finish event each fire
        // once.
        private var isPageFinish = false
        private var hideLoadingAnim = false

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // The loading dots go away the first time progress passes 25, for example at 30,
            // rather than waiting for 100.
            if (newProgress > 25 && !hideLoadingAnim) {
                hideLoadingAnim = true
                mBinding.dotLoadingView.stopAnimation()
                mBinding.dotLoadingView.visibility = View.GONE
            }

            // The first time progress reaches 100, this tracks the URL and its "entryId" query
            // parameter ("" if absent) under a fixed page label. Parsing errors are caught.
            if (newProgress == 100 && !isPageFinish){
                isPageFinish = true
                try {
                    val uri = Uri.parse(view.url)
                    val entryId = uri.getQueryParameter("entryId")
                    val map = mutableMapOf<String, Any>()
                    map["uid"] = UserServiceProvider.getUserInfo()?.uid ?: ""
                    map["imei"] = DeviceInfoUtils.getImei()
                    map["page"] = "page_aritcle_summary"
                    map["timestamp"] = System.currentTimeMillis()
                    map["entry_id"] = entryId ?: ""
                    map["url"] = view.url ?: ""
                    EventTrack.getInstance().track("perf_app_web_loadurl_finish", map)
                    VallaTixAppHelper.setLastRecordTime(System.currentTimeMillis())
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        //for Android5.0+
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Any pending request is answered with null before the new callback is stored, so only
            // one stays open. Returning true tells the WebView the app now owns the callback.
            if(this@WebPageActivity.filePathCallback != null) {//取消上次的回调
                this@WebPageActivity.filePathCallback?.onReceiveValue(null)
            }
            this@WebPageActivity.filePathCallback = filePathCallback
            try {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                //设置文件类型
                if(fileChooserParams?.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty()){
                    i.type = fileChooserParams.acceptTypes[0]
                }else{
                    i.type = "*/*"
                }
                //设置同时选择多个文件
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // The system chooser allows several files, and its result arrives in
                // onActivityResult with this request code.
                this@WebPageActivity.startActivityForResult(Intent.createChooser(i, "选择文件"), FILE_CHOOSER_RESULT_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
                //清空回调，以便支持点击多次
                filePathCallback?.onReceiveValue(null)
                this@WebPageActivity.filePathCallback = null
                // On failure the callback is answered with null and cleared, and false tells the
                // WebView no chooser was opened.
                return false
            }
            return true
        }
    }

    /**
     * foreground sends {"status":"enterForeground"} to "appStatus". Background sends
     * {"status":"enterBackground"} and also calls a separate "enterBackground" handler with empty
     * data. mIsFront is updated first for the delayed lifecycle events.
     */
    override fun callH5AppFrontBack(isFront: Boolean) {
        this.mIsFront = isFront
        if(isFront) {
            val javaScrip = Gson().toJson(mutableMapOf<String, Any>("status" to "enterForeground"))
            webView?.callHandler("appStatus", javaScrip, null)
        } else {
            val connectionString = "enterBackground"
            val javaScript = Gson().toJson(mutableMapOf<String, Any>("status" to connectionString))
            webView?.callHandler("appStatus", javaScript, null)
            webView?.callHandler(connectionString, "", null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A multi-select result comes as clipData, turned into an array of its item URIs. A single
        // pick comes in data. A cancel, no data or an error answers null.
        if(requestCode == FILE_CHOOSER_RESULT_CODE) {
            if(resultCode == RESULT_OK && data != null) {
                try {
                    val clipData = data.clipData
                    if(clipData != null) {//多图
                        val imgUrls = Array(clipData.itemCount) {
                            clipData.getItemAt(it).uri
                        }
                        this.filePathCallback?.onReceiveValue(imgUrls)
                    } else {
                        val uri = data.data
                        if(uri != null) {//单图
                            val imgUrls = arrayOf<Uri>(uri)
                            this.filePathCallback?.onReceiveValue(imgUrls)
                        } else {
                            this.filePathCallback?.onReceiveValue(null)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    filePathCallback?.onReceiveValue(null)
                }
            } else {
                this.filePathCallback?.onReceiveValue(null)
            }
            // Cleared after every result for this request code, so the next file input starts
            // fresh.
            this.filePathCallback = null
        }
    }

    /**
     * Unregisters the receiver and returns the view to the pool for reuse. A still-pending file
     * request is answered with null so the page is not left waiting.
     */
    override fun onDestroy() {
        super.onDestroy()
        try{
            unregisterActionReceiver()
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            webView?.let {
                WebViewPool.getInstance().recycleWebView(it)
            }
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * overridePendingTransition has to follow finish directly to replace the exit animation; here
     * it plays only for transitionType 1.
     */
    override fun finish() {
        super.finish()
        if (transitionType == 1) {
            overridePendingTransition(com.vallatix.framework.R.anim.dialog_top_in, com.vallatix.framework.R.anim.dialog_bottom_out)
        }
    }

    companion object{
        /**
         * Puts the six extras that onCreate and initView read. A failure to start is only printed,
         * so the caller gets no signal.
         */
        fun start(activity: Activity, url: String, title: String, isHideTitle: Boolean, needPopToRoot: Boolean = false,needZoom: Boolean = true, transitionType: Int = 0) {
            try{
                Intent(activity, WebPageActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("title", title)
                    putExtra("hide_title", isHideTitle)
                    putExtra("needPopToRoot", needPopToRoot)
                    putExtra("needZoom", needZoom)
                    putExtra("transitionType", transitionType)
                }.also {
                    activity.startActivity(it)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

}
