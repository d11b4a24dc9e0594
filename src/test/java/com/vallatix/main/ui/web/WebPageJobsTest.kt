/*
 * Drives the app's H5 container as one ordered scenario: the test plays the page's side by firing
 * the web view client's callbacks and calling bridge handlers by name through the driver. It then
 * reads what native code sends back through the driver's last message to the page, the top
 * activity, toasts, dialogs and local broadcasts. The four steps share one login session, one
 * notification grant and the driver's activity stack, so each step expects the state the previous
 * one left. The helpers at the bottom wrap those patterns.
 */
package com.vallatix.main.ui.web

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.MediaStore
import android.widget.VideoView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Backend
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.jsbridge.BridgeWebView
import com.vallatix.login.login.LoginActivity
import com.vallatix.main.MainActivity
import com.vallatix.main.ui.onboard.OnboardingActivity
import com.vallatix.network.TestBackend
import news.zhiliao.reader.AppDriver
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/**
 * The app's H5 container (WebPageActivity) and its JS bridge, the guide page of onboarding, and
 * native events to the page. No script runs under Robolectric: the test speaks for the page.
 * One scenario from the launcher: the program's singletons (ARouter keeps the application it was
 * started with) outlive a test method, so each step builds on the one before.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageJobsTest {
    /**
     * One driver per test instance; every step below uses the same one, so its top activity
     * carries from step to step.
     */
    private val driver = AppDriver()
    /**
     * Taken from the driver when the instance is built, so permission grants, broadcasts and the
     * content resolver all act on the driver's application.
     */
    private val app = driver.app

    @Test
    fun webPagesFromTheStart() {
        // The order matters: the login made here is what getLoginStatus reports, and the
        // notification grant made here is why pushAction isOpen later answers "true".
        newUserGoesThroughTheGuidePageToHome()
        pageShowsItsTitleAndGetsUiInfoAndNativeEvents()
        pageOpensAndClosesPages()
        pageHandlersDoTheirWork()
    }

    private fun newUserGoesThroughTheGuidePageToHome() {
        driver.launch()
        // agreeAndLogin returns the screen the login reaches; a fresh number lands on onboarding
        // instead of home.
        assertTrue(driver.agreeAndLogin("13800012001") is OnboardingActivity)
        val video = driver.find("videoView") as VideoView
        // The intro video plays from a resource packaged in the app, not from the network.
        assertTrue(shadowOf(video).videoURIString.startsWith("android.resource://${app.packageName}/"))
        driver.click("btnBegin")
        val guide = driver.top as WebPageActivity
        val web = driver.webView()
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/guide/beginner"))
        // The page's load callbacks must run before the bridge calls, or the guide would not
        // answer them yet.
        pageLoads(web)
        // the guide page sees the session
        assertEquals("true", driver.pageCalls("getLoginStatus", null))
        val user = JSONObject(driver.pageCalls("getUserInfo", null)!!)
        assertTrue(user.getJSONObject("user").optString("uid").isNotEmpty())

        // without registerPush the page stays
        driver.pageCalls("onboardingAction", JSONObject().put("name", "complete"))
        // A complete action with no registerPush field leaves the guide as the top screen.
        assertEquals(guide, driver.top)

        driver.pageCalls("onboardingAction",
            JSONObject().put("name", "complete").put("registerPush", 0).put("subscribeCount", 3))
        val home = driver.top as MainActivity
        // Home knows it came from the guide and receives the subscribeCount sent by the page, 3
        // here.
        assertTrue(home.isFromGuide())
        assertEquals(3, home.getSubscribeCount())

        // registerPush 1 asks for the notification permission first (granted here), then home
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Home is on top now, so the guide's web view is passed explicitly for this call.
        driver.pageCalls("onboardingAction",
            JSONObject().put("name", "complete").put("registerPush", 1).put("subscribeCount", 0), web)
        // A second MainActivity is started; the one from the previous call is not reused.
        assertTrue(driver.top is MainActivity && driver.top != home)
        assertFalse((driver.top as MainActivity).getSubscribeCount() > 0)
        // With registerPush 1 and the permission granted, the grant is recorded in shared
        // preferences under push_prev_granted.
        assertTrue(SPStorageUtil.getInstance().getBooleanValueBySP("push_prev_granted", false))
    }

    private fun pageShowsItsTitleAndGetsUiInfoAndNativeEvents() {
        val page = driver.start(pageIntent("https://h5.example/article/1").putExtra("title", "Weekly digest")
            .putExtra("hide_title", false).putExtra("needZoom", false)) as WebPageActivity
        val web = driver.webView()
        // needZoom false turns off the web view's built-in zoom controls.
        assertFalse(web.settings.builtInZoomControls)
        assertEquals("https://h5.example/article/1", shadowOf(web).lastLoadedUrl)
        assertTrue("Weekly digest" in driver.screenTexts())
        val client = shadowOf(web).webViewClient
        // The UIInfo script is evaluated when the page starts loading, before onPageFinished.
        client.onPageStarted(web, "https://h5.example/article/1", null)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("window.UIInfo = {"))
        client.onPageFinished(web, "https://h5.example/article/1")

        val ui = JSONObject(driver.pageCalls("getUIInfo", null)!!)
        // The reported status bar height is at least 44.
        assertTrue(ui.getInt("statusBarHeight") >= 44)
        assertEquals("light", ui.getString("appearanceMode"))

        // keyboard up and down (the listener is set once the page finished)
        val decor = page.window.decorView
        // An IME inset of 900 at the bottom reads as the keyboard shown; an inset of 0 reads as it
        // hidden.
        ViewCompat.dispatchApplyWindowInsets(decor, ime(900))
        assertEquals("keyboardStatus", driver.lastMessageToPage()!!.getString("handlerName"))
        assertEquals("show", data(driver.lastMessageToPage()).getString("status"))
        ViewCompat.dispatchApplyWindowInsets(decor, ime(0))
        assertEquals("hide", data(driver.lastMessageToPage()).getString("status"))

        // app to the back and to the front
        frontBack(false)
        // Going to the background sends enterBackground as its own handler, while coming back goes
        // through appStatus with a status field.
        assertEquals("enterBackground", driver.lastMessageToPage()!!.getString("handlerName"))
        frontBack(true)
        assertEquals("appStatus", driver.lastMessageToPage()!!.getString("handlerName"))
        assertEquals("enterForeground", data(driver.lastMessageToPage()).getString("status"))

        // a pay result
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("action_native_pay_resut").putExtra("status", 1).putExtra("msg", "paid"))
        // The receiver runs on the main looper, so the looper is idled before the page message is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onNativePayResult", driver.lastMessageToPage()!!.getString("handlerName"))
        assertEquals(1, data(driver.lastMessageToPage()).getInt("status"))

        // the page shields a source: every page hears of it
        driver.pageCalls("topicAction", JSONObject().put("name", "shieldSource").put("topicId", "t1")
            .put("sourceId", "s9").put("sourceRoot", "example.org").put("isBlocked", true))
        // The shield is echoed to the page as onSourceShieldChange, with isBlocked renamed to
        // shield.
        assertEquals("onSourceShieldChange", driver.lastMessageToPage()!!.getString("handlerName"))
        val shield = data(driver.lastMessageToPage())
        assertEquals("s9", shield.getString("sourceId"))
        assertTrue(shield.getBoolean("shield"))

        // a message one page broadcasts reaches the pages
        driver.pageCalls("broadcastMessage", JSONObject().put("type", "refresh"))
        // The broadcast comes back to the page as onReceiveMessage, carrying the data the page
        // sent.
        assertEquals("onReceiveMessage", driver.lastMessageToPage()!!.getString("handlerName"))
        assertEquals("refresh", data(driver.lastMessageToPage()).getString("type"))
    }

    private fun pageOpensAndClosesPages() {
        driver.start(pageIntent("https://h5.example/topic/5"))
        val first = driver.webView()
        pageLoads(first)

        // navBarHidden false on the page side becomes hide_title false in the new screen's intent.
        driver.pageCalls("openWebview", JSONObject().put("url", "https://h5.example/topic/6")
            .put("title", "Topic six").put("navBarHidden", false), first)
        assertOpened("https://h5.example/topic/6")
        assertFalse(driver.top!!.intent.getBooleanExtra("hide_title", true))

        driver.pageCalls("openOriginalPage", JSONObject().put("originalUrl", "https://news.example.org/a/1")
            .put("sourceUrl", "https://news.example.org").put("title", "Original").put("infoId", "9"), first)
        // openOriginalPage loads originalUrl, not sourceUrl, and shows the given title.
        assertOpened("https://news.example.org/a/1")
        assertTrue("Original" in driver.screenTexts())

        driver.pageCalls("channelAction", JSONObject().put("actionType", "create")
            .put("params", JSONObject().put("channelId", "77")), first)
        // Creating a channel loads its detail page with the channelId as the id query parameter.
        assertTrue(shadowOf(driver.webView()).lastLoadedUrl.endsWith("/channel/detail?id=77"))
        // the channel page goes back to home
        driver.top!!.onBackPressed()
        driver.settle()
        assertTrue(driver.top is MainActivity)

        // no browser with Custom Tabs here: the page opens in the app, with its title bar
        driver.pageCalls("openSystemWebPage", JSONObject().put("url", "https://news.example.org/b"), first)
        assertOpened("https://news.example.org/b")

        // a page that disables back keeps its screen on back
        val page = driver.start(pageIntent("https://h5.example/topic/8"))
        pageLoads(driver.webView())
        // enableBack takes a plain string, not a JSON object; "false" blocks back until "true"
        // allows it again.
        driver.pageCalls("enableBack", "false")
        page.onBackPressed()
        assertFalse(page.isFinishing)
        driver.pageCalls("enableBack", "true")
        page.onBackPressed()
        assertTrue(page.isFinishing)

        val closing = driver.start(pageIntent("https://h5.example/topic/9"))
        pageLoads(driver.webView())
        // closeWebview finishes the page that is on top.
        driver.pageCalls("closeWebview", null)
        assertTrue(closing.isFinishing)

        // login from the page: the login screen (one-tap login is unavailable)
        driver.start(pageIntent("https://h5.example/purchase"))
        pageLoads(driver.webView())
        // One-tap login is unavailable, so the page's login call opens the regular login screen.
        driver.pageCalls("login", null)
        assertTrue(driver.top is LoginActivity)
    }

    private fun pageHandlersDoTheirWork() {
        val page = driver.start(pageIntent("https://h5.example/article/2"))
        pageLoads(driver.webView())
        // The receiver is registered before any handler runs, so the list below records every
        // broadcast in the order it was sent.
        val heard = broadcasts("action_topic_subscribe", "action_article_like", "report_read_progress_article",
            "action_add_subscribe_refresh")

        driver.pageCalls("toast", "Saved")
        assertEquals("Saved", driver.lastToast())
        driver.pageCalls("toastAction", JSONObject().put("status", "3").put("msg", "Failed to load"))
        assertEquals("Failed to load", driver.lastToast())

        driver.pageCalls("cacheAction", JSONObject().put("actionName", "set").put("key", "draft").put("value", "v1"))
        assertEquals("v1", driver.pageCalls("cacheAction", JSONObject().put("actionName", "get").put("key", "draft")))
        driver.pageCalls("cacheAction", JSONObject().put("actionName", "removeAll"))
        // After removeAll, a get for the removed key answers an empty string.
        assertEquals("", driver.pageCalls("cacheAction", JSONObject().put("actionName", "get").put("key", "draft")))

        // WeChat is not installed on the Robolectric device, so hasClient answers "false".
        assertEquals("false", driver.pageCalls("hasClient", JSONObject().put("name", "WeChat")))
        // notifications were allowed during onboarding
        assertEquals("true", driver.pageCalls("pushAction", JSONObject().put("actionName", "isOpen")))

        driver.pageCalls("topicAction", JSONObject().put("name", "subscribe").put("topicId", "t3"))
        driver.pageCalls("channelAction", JSONObject().put("actionType", "subscribe")
            .put("params", JSONObject().put("channelId", "c4")))
        driver.pageCalls("articleAction", JSONObject().put("name", "like").put("like", true).put("entryId", "e5"))
        driver.pageCalls("reportReadProgress", JSONObject().put("id", "e5").put("progress", "0.6"))
        // Four handlers give four broadcasts: subscribing to a channel sends
        // action_add_subscribe_refresh, and the like and read progress each send their own action.
        assertEquals(listOf("action_topic_subscribe", "action_add_subscribe_refresh", "action_article_like",
            "report_read_progress_article"), heard.map { it.action })
        assertEquals("t3", heard[0].getStringExtra("topicId"))
        assertEquals("c4", heard[1].getStringExtra("channelId"))
        assertTrue(heard[2].getBooleanExtra("like", false))
        assertEquals("0.6", heard[3].getStringExtra("progress"))

        driver.pageCalls("articleAction", JSONObject().put("name", "showSources").put("topicId", "t3")
            .put("sources", JSONArray().put(JSONObject().put("url_title", "Harbour report")
                .put("url", "https://news.example.org/h").put("root_path_title", "news.example.org"))))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue("Harbour report" in driver.screenTexts())
        ShadowDialog.getLatestDialog().dismiss()

        driver.pageCalls("copyText", "Quote of the day")
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Quote of the day", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the picture is fetched from a server and goes to the gallery (off the main thread). The
        // gallery's files are played by the test: Robolectric's media store cannot close a file
        // descriptor on this JVM
        val galleryFile = ByteArrayOutputStream()
        // Ids 1 to 10 all write to the same stream, so whichever id the media store gives the new
        // row, its bytes end up in galleryFile.
        for (id in 1..10) {
            shadowOf(app.contentResolver).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong()), galleryFile)
        }
        assertEquals("图片已保存到相册", toastAfter {
            driver.pageCalls("downloadImage", JSONObject().put("imgUrl", Backend.url() + "static/share-card.png"))
        })
        assertTrue(galleryFile.size() > 0)
        // The row written last in the images table is checked, and its MIME type must be
        // image/png.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use {
            assertTrue(it.moveToLast())
            assertEquals("image/png", it.getString(0))
        }
        assertEquals("保存图片失败", toastAfter {
            // A path the backend has no file for ends in the failure toast.
            driver.pageCalls("downloadImage", JSONObject().put("imgUrl", Backend.url() + "files/none.png"))
        })
    }

    private fun pageIntent(url: String) = Intent(app, WebPageActivity::class.java).putExtra("url", url)

    /** The page finished loading: the bridge script is in, messages reach the page at once. */
    private fun pageLoads(web: BridgeWebView) {
        // The client's callbacks are fired with the URL the web view last loaded, started then
        // finished, as a real load would do.
        val client = shadowOf(web).webViewClient
        val url = shadowOf(web).lastLoadedUrl
        client.onPageStarted(web, url, null)
        client.onPageFinished(web, url)
    }

    private fun assertOpened(url: String) {
        assertTrue(driver.top is WebPageActivity)
        assertEquals(url, shadowOf(driver.webView()).lastLoadedUrl)
    }

    /**
     * Parses the data field, which holds a JSON string; a null message fails at once.
     */
    private fun data(message: JSONObject?) = JSONObject(message!!.getString("data"))

    /**
     * Only the IME type gets insets, and only at the bottom edge.
     */
    private fun ime(bottom: Int): WindowInsetsCompat = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, bottom)).build()

    private fun frontBack(isFront: Boolean) {
        // The front/back switch reaches the page through a local broadcast handled on the main
        // looper, so the looper is idled afterward.
        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("action_app_switch_frontback").putExtra("isFront", isFront))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun broadcasts(vararg actions: String): List<Intent> {
        val heard = mutableListOf<Intent>()
        // The receiver stays registered and the list returned keeps growing as more matching
        // broadcasts arrive.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard += intent
            }
        }, IntentFilter().apply { actions.forEach(::addAction) })
        return heard
    }

    /** The toast the action leads to, once the work behind it has run. */
    private fun toastAfter(action: () -> Unit): String? {
        // The check is by reference, so a new toast with the same text as the old one still counts
        // as new.
        val before = ShadowToast.getLatestToast()
        action()
        // Settles the driver up to 30 times, stopping early once a new toast appears; if none
        // appears, the previous toast's text is returned.
        for (i in 0 until 30) {
            if (ShadowToast.getLatestToast() !== before) break
            driver.settle()
        }
        return driver.lastToast()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Starts the backend once for the whole class, before the test runs.
            TestBackend.start()
        }
    }
}
