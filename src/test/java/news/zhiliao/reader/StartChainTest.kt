package news.zhiliao.reader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.activity.CommonWebViewActivity
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.login.login.LoginActivity
import com.vallatix.login.login.LoginAccountActivity
import com.vallatix.main.MainActivity
import com.vallatix.main.ui.onboard.OnboardingActivity
import com.vallatix.main.ui.splash.SplashActivity
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import com.vallatix.storage.Storage
import com.vallatix.user.activity.UserInfoActivity
import com.vallatix.user.activity.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun consentRunsTheInitTasksAndRoutesLeadOn() {
        // a device has an ANDROID_ID, which DeviceInfoUtils reads; Robolectric sets none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6a7b")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // setup() takes the activity through create, start and resume, so the privacy dialog is
        // already shown and is the latest dialog.
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The id is looked up by name at run time, so the dialog's layout may belong to any
        // module.
        dialog.findViewById<TextView>(app.resources.getIdentifier("tv_dialog_confirm", "id", app.packageName))
            .performClick()

        // Reading the flag back shows the click reached the consent handler.
        assertTrue(SPStorageUtil.getInstance().getBooleanValueBySP("agreePrivacy", false))
        // InitStorageTask ran: storage works
        Storage.instance.mmKv.encode("start_chain", 1)
        // one-tap login is unavailable, so the SMS login screen follows the countdown
        var next: Intent? = null
        // Each round sleeps 50 ms of real time for background threads and moves the paused main
        // looper on 100 ms. This gives at most 100 rounds, about 10 s of looper time.
        // nextStartedActivity consumes the intent it returns. If nothing starts, next stays null
        // and the !! below throws.
        for (i in 0 until 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)

        // Each path must match the route declared on that activity, or its destination differs.
        val routes = mapOf<String, Class<out Activity>>(
            "/splash/activity/splash" to SplashActivity::class.java,
            "/main/activity/home" to MainActivity::class.java,
            "/main/activity/onboarding" to OnboardingActivity::class.java,
            "/main/article/ArticleDetailActivity" to WebPageActivity::class.java,
            "/webview/common/activity" to CommonWebViewActivity::class.java,
            "/login/activity/login" to LoginActivity::class.java,
            "/login/activity/login/account" to LoginAccountActivity::class.java,
            "/user/activity/info" to UserInfoActivity::class.java,
            "/user/activity/SettingActivity" to SettingActivity::class.java
        )
        for ((path, screen) in routes) {
            val postcard = ARouter.getInstance().build(path)
            LogisticsCenter.completion(postcard)
            // The path is the assertion message, so a failure names the route that resolved
            // wrongly.
            assertEquals(path, screen, postcard.destination)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started before the splash runs, so the app's network calls during the start chain
            // have a server to answer them.
            TestBackend.start()
        }
    }
}
