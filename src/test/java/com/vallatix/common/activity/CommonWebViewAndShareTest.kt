/*
 * A Robolectric test that walks one user through the app from launch. It covers the policy links
 * in the first-run privacy dialog, a web page asking for login, the bridge handlers of
 * CommonWebViewActivity, and the share panel a page opens. The single test calls four private
 * steps in order, and each relies on what the step before left behind: the dialog still showing,
 * the user logged in, pages on the activity stack. AppDriver starts screens, finds views by id
 * name and calls bridge handlers.
 */
package com.vallatix.common.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.vallatix.jsbridge.BridgeWebView
import com.vallatix.login.login.LoginActivity
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import com.vallatix.network.constant.APP_PRIVATE_POLICY_LINK
import com.vallatix.network.constant.APP_USER_POLICY_LINK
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

/**
 * The generic web screen (CommonWebViewActivity) with its handlers, the policy pages of the privacy
 * dialog, and sharing (bridge share and navigateTo, the share panel and its options). One scenario
 * from the launcher, as the program's singletons outlive a test method.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewAndShareTest {
    /**
     * A new driver comes with each test instance. app is its Application, used here for intents,
     * system services and shadows.
     */
    private val driver = AppDriver()
    private val app = driver.app

    @Test
    fun commonPagesAndSharingFromTheStart() {
        // Order matters. The privacy dialog must still be up for pageLogsTheUserIn to confirm it,
        // and the login done there is why commonPageHandlers expects getLoginStatus to answer
        // "true".
        policyPagesOpenFromThePrivacyDialog()
        pageLogsTheUserIn()
        commonPageHandlers()
        sharePanelOffersWhatThePageGives()
    }

    private fun policyPagesOpenFromThePrivacyDialog() {
        driver.launch()
        // The dialog message is a Spanned whose ClickableSpans are the policy links. Every span
        // found is clicked, so an added link must open a URL in the expected set below.
        val message = driver.find("tv_dialog_message_message", driver.dialogView()) as TextView
        val text = message.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        val opened = links.map { link ->
            link.onClick(message)
            // The message view is passed as the clicked widget. settle lets the started page come
            // up before it is inspected.
            driver.settle()
            val page = driver.top as CommonWebViewActivity
            // the policy page comes without a title bar
            assertEquals(View.GONE, driver.find("title_bar").visibility)
            page.finish()
            shadowOf(driver.webView()).lastLoadedUrl
        }
        // The URLs are compared as sets, so link order in the text does not matter, but two links
        // to the same URL would collapse and fail the check.
        assertEquals(setOf(APP_USER_POLICY_LINK, APP_PRIVATE_POLICY_LINK), opened.toSet())
    }

    /** Agreed but logged out, a page asks for login: the login screen, then the page hears the user. */
    private fun pageLogsTheUserIn() {
        // Confirming the dialog with no user logged in lands on the login screen; the web page is
        // started on top of it.
        driver.click(driver.dialogView(), "tv_dialog_confirm")
        assertTrue(driver.top is LoginActivity)
        driver.start(Intent(app, WebPageActivity::class.java).putExtra("url", "https://h5.example/purchase"))
        val web = driver.webView()
        // Robolectric's WebView does not call its client by itself, so pageLoads replays the load
        // callbacks before any bridge call.
        pageLoads(web)
        // Bridge answers come back as strings; a logged-out user gives "false".
        assertEquals("false", driver.pageCalls("getLoginStatus", null))
        driver.pageCalls("login", null)
        assertTrue(driver.top is LoginActivity)
        (driver.find("check_agreement") as CheckBox).isChecked = true
        (driver.find("login_phone_input") as EditText).setText("13800012002")
        // The agreement box and the phone number are set before the button is pressed. The
        // backend's last SMS code is then typed in, and after settle the page must hold the login
        // answer.
        driver.click("login_button")
        (driver.find("login_sms_input") as EditText).setText(Backend.lastSmsCode())
        driver.settle()
        // The reply carries the responseId of the page's login call, and its responseData holds a
        // user object with a non-empty uid.
        val answer = driver.lastMessageToPage(web)!!
        assertTrue(answer.has("responseId"))
        assertTrue(JSONObject(answer.getString("responseData")).getJSONObject("user").optString("uid").isNotEmpty())
    }

    private fun commonPageHandlers() {
        driver.start(commonPage("https://h5.example/about", "About"))
        val web = driver.webView()
        pageLoads(web)
        assertEquals(View.VISIBLE, driver.find("title_bar").visibility)
        // The user logged in during the previous step, so this call now answers "true".
        assertEquals("true", driver.pageCalls("getLoginStatus", null))
        assertTrue(JSONObject(driver.pageCalls("getUserInfo", null)!!).getJSONObject("user").has("uid"))
        // The test device has no such client installed, so the answer is "false".
        assertEquals("false", driver.pageCalls("hasClient", JSONObject().put("name", "WeChat")))

        driver.pageCalls("copyText", "Invite code 8K2Q")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text must be the first item of the primary clip.
        assertEquals("Invite code 8K2Q", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the page's navBarHidden decides the new page's title bar
        driver.pageCalls("openWebview", JSONObject().put("url", "https://h5.example/rules")
            .put("title", "Rules").put("navBarHidden", true), web)
        // openWebview puts a new CommonWebViewActivity on top, and the following driver reads come
        // from that page.
        assertTrue(driver.top is CommonWebViewActivity)
        assertEquals("https://h5.example/rules", shadowOf(driver.webView()).lastLoadedUrl)
        assertEquals(View.GONE, driver.find("title_bar").visibility)
        // The call still goes through the first page's web view, and it opens another page, this
        // time with the title bar shown because navBarHidden is false.
        driver.pageCalls("openWebview", JSONObject().put("url", "https://h5.example/help")
            .put("title", "Help").put("navBarHidden", false), web)
        assertEquals("https://h5.example/help", shadowOf(driver.webView()).lastLoadedUrl)
        assertEquals(View.VISIBLE, driver.find("title_bar").visibility)

        driver.pageCalls("openOriginalPage", JSONObject().put("originalUrl", "https://news.example.org/c/3")
            .put("title", "Original"), web)
        // openOriginalPage opens WebPageActivity rather than the common screen, loading
        // originalUrl.
        assertTrue(driver.top is WebPageActivity)
        assertEquals("https://news.example.org/c/3", shadowOf(driver.webView()).lastLoadedUrl)

        // sharing straight to WeChat: the share stand-in reports WeChat missing
        driver.pageCalls("navigateTo", JSONObject().put("name", "WeChat").put("title", "A story")
            .put("desc", "Read it").put("link", "https://h5.example/s/1"), web)
        // With the client missing, a toast is the only visible result of the share.
        assertEquals("分享失败", driver.lastToast())

        // A fresh About page is started so that closeWebview runs on a known top page; isFinishing
        // shows the page closed itself.
        val about = driver.start(commonPage("https://h5.example/about", "About"))
        pageLoads(driver.webView())
        driver.pageCalls("closeWebview", null)
        assertTrue(about.isFinishing)
    }

    private fun sharePanelOffersWhatThePageGives() {
        driver.start(Intent(app, WebPageActivity::class.java).putExtra("url", "https://h5.example/article/4"))
        val web = driver.webView()
        pageLoads(web)
        // generateImageUrl, text and copyLink are all present, and the panel below shows one
        // option for each.
        val share = JSONObject().put("link", "https://h5.example/s/4").put("title", "Story four")
            .put("desc", "Read it").put("generateImageUrl", "https://h5.example/card/4")
            .put("text", "Story four, read it").put("copyLink", "https://h5.example/s/4?from=copy")
        driver.pageCalls("share", JSONObject().put("data", share))
        // WeChat is not installed: no WeChat options
        assertEquals(listOf("生成图片", "复制链接", "复制文本"), panelLabels())
        // The copy option puts copyLink, not link, on the clipboard and dismisses the popup.
        panelOption("复制链接").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.example/s/4?from=copy", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)

        // the page names the items: only those it names (and WeChat is still left out)
        driver.pageCalls("share", JSONObject().put("data",
            JSONObject(share.toString()).put("shareItems", JSONArray().put("WeChat").put("GenerateImage"))), web)
        // shareItems limits the panel to the named options. The named WeChat option still needs
        // its client, so one option is left.
        assertEquals(listOf("生成图片"), panelLabels())
        // The image option opens generateImageUrl in a WebPageActivity, and that screen shows the
        // share-image text checked below.
        panelOption("生成图片").performClick()
        driver.settle()
        assertTrue(driver.top is WebPageActivity)
        assertEquals("https://h5.example/card/4", shadowOf(driver.webView()).lastLoadedUrl)
        assertTrue("生成分享图" in driver.screenTexts())
    }

    private fun commonPage(url: String, title: String) =
        Intent(app, CommonWebViewActivity::class.java).putExtra("url", url).putExtra("title", title)

    private fun pageLoads(web: BridgeWebView) {
        // Reads the client the activity installed and the URL it last loaded, then calls
        // onPageStarted (with a null favicon) and onPageFinished, in that order.
        val client = shadowOf(web).webViewClient
        val url = shadowOf(web).lastLoadedUrl
        client.onPageStarted(web, url, null)
        client.onPageFinished(web, url)
    }

    /** The options of the share panel on screen, laid out as the screen would. */
    private fun panelOptions(): List<View> {
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView
        // Robolectric does not lay out the popup content, so it is measured and laid out at 1080
        // by 1920. Without that, the RecyclerView attaches no child views and the list comes out
        // empty.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 1080, 1920)
        val list = driver.find("recyclerViewShareOptions", content) as RecyclerView
        // Only children the RecyclerView has attached are returned, in layout order.
        return (0 until list.childCount).map(list::getChildAt)
    }

    private fun panelLabels() = panelOptions().map { (driver.find("textViewLabel", it) as TextView).text.toString() }

    /**
     * first throws NoSuchElementException when no option carries the label.
     */
    private fun panelOption(label: String) =
        panelOptions().first { (driver.find("textViewLabel", it) as TextView).text.toString() == label }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs once before the test class, so the backend is up before any driver launches the
            // app.
            TestBackend.start()
        }
    }
}
