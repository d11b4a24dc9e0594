package com.vallatix.main.scheme

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.vallatix.common.activity.CommonWebViewActivity
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.common.push.PushPermissionPromptPolicy
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.login.login.LoginActivity
import com.vallatix.main.MainActivity
import com.vallatix.main.ui.dialog.PushOpenDialog
import com.vallatix.main.ui.splash.SplashActivity
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import com.vallatix.network.constant.BASE_H5_URL
import com.vallatix.user.activity.setting.SettingActivity
import com.vallatix.user.activity.setting.ShowSettingActivity
import com.welvinex.push.PushMessageReceiver
import news.zhiliao.reader.AppDriver
import news.zhiliao.reader.wxapi.WXEntryActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Collections

/**
 * Push, deep links and analytics over one install: links before consent and after logout start
 * from the splash; login binds the analytics user and the push alias; the guide page's push grant
 * and the feed's permission prompt share what was granted; an opened push leads home; each
 * zhiliao:// host opens its place and an unknown one does nothing, as does a WeChat message with
 * any other link; logout clears the analytics
 * user. The tracked events are read where they reach the Sensors SDK.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPushJobsTest {
    private val driver by lazy { AppDriver() }
    private val app get() = driver.app
    private val events = Collections.synchronizedList(mutableListOf<Pair<String, JSONObject>>())

    @Test
    fun pushDeepLinksAndAnalyticsOverOneInstall() {
        // a link before the privacy consent: the app starts from its splash
        driver.launch()
        assertEquals(SchemeActivity::class.java.name,
            app.packageManager.resolveActivity(view("zhiliao://Root/locateTab?index=1"), 0)!!.activityInfo.name)
        assertEquals(SplashActivity::class.java.name, link("zhiliao://Root/locateTab?index=1")!!.component!!.className)

        // login binds the analytics user
        driver.agreeAndLogin("13800150025")
        val uid = UserServiceProvider.getUserInfo()!!.uid!!
        assertEquals(uid, SensorsDataAPI.sharedInstance().loginId)
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, properties ->
            events += name to JSONObject(properties.toString())
            true
        }

        // the guide page reads the push switch and asks for push: granted, home sets the push alias to the user
        driver.click("btnBegin")
        val page = driver.webView()
        shadowOf(page).webViewClient.onPageFinished(page, page.url)
        val isOpen = JSONObject().put("actionName", "isOpen")
        assertEquals("false", driver.pageCalls("pushAction", isOpen))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals("true", driver.pageCalls("pushAction", isOpen))
        driver.pageCalls("onboardingAction", JSONObject().put("name", "complete").put("registerPush", 1))
        assertTrue(driver.top is MainActivity)
        assertEquals(uid, JPushInterface.alias)
        val granted = event("App_Push_Pemission")
        assertEquals(1, granted.getInt("is_open"))
        assertEquals(uid, granted.getString("uid"))
        assertEquals("zhiliao_android", granted.getString("product_name"))

        // an opened notification leads home
        PushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationTitle = "Morning"
            notificationContent = "News"
        })
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("Morning", home.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))

        // the feed's prompt on a later start: two declined prompts wait ten days, but the user
        // turning notifications off after granting them starts a new cycle, so a subscription
        // prompts again; declined, the next one waits
        VallaTixAppHelper.firstUseApp = false
        val policy = PushPermissionPromptPolicy(driver.top!!)
        policy.markPromptShown()
        policy.markDeclined()
        policy.markDeclined()
        assertFalse(policy.shouldShow())
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        subscribed()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt is PushOpenDialog && prompt.isShowing)
        driver.click(prompt.window!!.decorView, "not_open_btn")
        assertFalse(prompt.isShowing)
        subscribed()
        assertTrue(ShadowDialog.getLatestDialog() === prompt)

        // each host the links name opens its place
        link("zhiliao://Root/locateTab?index=1")!!.let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("index", -1))
        }
        link("zhiliao://Home/locateSubscription?subId=7")!!.let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            assertEquals("7", it.getStringExtra("subId"))
            assertEquals("push", it.getStringExtra("from"))
        }
        link("zhiliao://Subscription?channelId=9")!!.let {
            assertEquals(WebPageActivity::class.java.name, it.component!!.className)
            assertEquals("$BASE_H5_URL/channel/detail?id=9", it.getStringExtra("url"))
        }
        link("zhiliao://Article/openSummary?entryId=5&entryType=1&shareId=s1&linkType=2")!!.let {
            assertEquals(WebPageActivity::class.java.name, it.component!!.className)
            assertEquals("$BASE_H5_URL/subscribe?entryId=5&entryType=1&source=0&from=push&shareId=s1&linkType=2",
                it.getStringExtra("url"))
        }
        link("zhiliao://Web?url=" + Uri.encode("https://example.org/a?b=1"))!!.let {
            assertEquals(CommonWebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://example.org/a?b=1", it.getStringExtra("url"))
        }
        link("zhiliao://BridgeWeb?title=Guide&hideNavBar=false&url=" + Uri.encode("$BASE_H5_URL/guide"))!!.let {
            assertEquals(WebPageActivity::class.java.name, it.component!!.className)
            assertEquals("$BASE_H5_URL/guide", it.getStringExtra("url"))
            assertEquals("Guide", it.getStringExtra("title"))
            assertFalse(it.getBooleanExtra("hide_title", true))
        }
        link("zhiliao://BridgeWeb?url=" + Uri.encode("https://example.org/b"))!!.let {
            assertEquals(CommonWebViewActivity::class.java.name, it.component!!.className)
        }
        assertEquals(ShowSettingActivity::class.java.name, link("zhiliao://Me/openSetting")!!.component!!.className)

        // an unknown host opens nothing and is reported
        assertNull(link("zhiliao://Elsewhere/open?x=1"))
        assertEquals("zhiliao://Elsewhere/open?x=1", event("scheme_not_handled").getString("scheme"))

        // a message opened from WeChat: its deep link is opened, a web link in its place opens
        // nothing, even with a browser on the device
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        shadowOf(app).checkActivities(true)
        val opened = fromWechat("zhiliao://Me/openSetting")!!
        assertEquals(SchemeActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        assertEquals("zhiliao://Me/openSetting", opened.dataString)
        assertNull(fromWechat("https://example.org/a"))

        // logout from the settings: reported with the user, then the analytics user is cleared
        driver.start(Intent(app, SettingActivity::class.java))
        driver.click("exit_button")
        assertTrue(driver.top is LoginActivity)
        assertEquals(uid, event("App_Logout").getString("uid"))
        assertNull(SensorsDataAPI.sharedInstance().loginId)

        // a link without login: the app starts from its splash
        assertEquals(SplashActivity::class.java.name, link("zhiliao://Root/locateTab?index=1")!!.component!!.className)
    }

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)

    /** Opens a link as the system does, and returns the screen it starts, if any. */
    private fun link(uri: String): Intent? {
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, view(uri)).setup().get()
        assertTrue(scheme.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    /** Opens a message from WeChat whose ext field holds a link; returns what it starts, if any. */
    private fun fromWechat(ext: String): Intent? {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).get()
        entry.onReq(ShowMessageFromWX.Req().apply { message = WXMediaMessage().apply { messageExt = ext } })
        assertTrue(entry.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    /** A subscription made on the feed (the feeds listen for it). */
    private fun subscribed() {
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("action_topic_subscribe"))
        driver.settle()
    }

    /** The properties of the last event by that name that reached the SDK (it tracks on its own thread). */
    private fun event(name: String): JSONObject {
        for (i in 0 until 100) {
            synchronized(events) { events.lastOrNull { it.first == name } }?.let { return it.second }
            Thread.sleep(50)
        }
        throw AssertionError("$name not tracked; tracked: ${events.map { it.first }}")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
