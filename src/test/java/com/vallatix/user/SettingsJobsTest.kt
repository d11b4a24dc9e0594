/*
 * Covers settings screens end to end with AppDriver. Each test starts a new process and logs in to
 * home, then reaches its screen by view id name, deep link or route. Backend's released app
 * version decides whether the update dialog appears, and the update test restores version 1.0.0 in
 * finally so later tests see no dialog. Resources are looked up by name through getIdentifier. The
 * restart check clears the in-memory night mode and font scale, reruns Application.onCreate and
 * launches again, so only what the app saved can bring them back.
 */
package com.vallatix.user

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.FontScaleManager
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.MainActivity
import com.vallatix.main.TestActivity
import com.vallatix.main.scheme.SchemeActivity
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import com.vallatix.user.activity.setting.FontSizeSettingActivity
import com.vallatix.user.activity.setting.SettingActivity
import com.vallatix.user.activity.setting.ShowSettingActivity
import com.vallatix.user.activity.setting.ThemeSettingActivity
import com.vallatix.user.view.FontSizeSeekBar
import news.zhiliao.reader.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Settings, reader settings, theme and font size, the app update and the debug panel, each from
 * the launcher through login to the screen the app opens them from, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun settingsShowCacheVersionAboutAndLogout() {
        val cached = File(app.cacheDir, "pictures/big.bin")
        cached.parentFile!!.mkdirs()
        // A 3 MB file in cacheDir makes the shown cache size at least 3.00 MB.
        cached.writeBytes(ByteArray(3 * 1024 * 1024))
        val d = home("13800001401")
        // the server's version is the app's own: no update dialog
        assertFalse(d.screenTexts().contains(string("app_update_now_button")))

        d.click("user_setting")
        assertTrue(d.top is SettingActivity)
        val size = (d.find("cache_size_text") as TextView).text.toString()
        // The size is shown with two decimals before " MB", so 3 MB of files shows as "3.00 MB",
        // which is at least 3.0.
        assertTrue(size, Regex("\\d+\\.\\d\\d MB").matches(size) && size.removeSuffix(" MB").toDouble() >= 3.0)
        // The expected version text is the app_version string formatted with 1.0.0, which matches
        // Backend's released version.
        assertEquals(d.app.getString(id("app_version", "string"), "1.0.0"), (d.find("about_us_version") as TextView).text)
        assertTrue(d.find("about_us_version").isShown)
        assertFalse(d.find("version_new").isShown)
        assertTrue(d.find("exit_button").isShown)

        d.click("cache_setting")
        assertFalse(cached.exists())
        // Once cleared, the size is shown as "0MB", with no space and no decimals, unlike the
        // format above.
        assertEquals("0MB", (d.find("cache_size_text") as TextView).text)
        assertEquals("缓存已清除", d.lastToast())

        d.click("product_info")
        assertTrue(d.top is WebPageActivity)
        assertTrue(d.top!!.intent.getStringExtra("url")!!.endsWith("/about"))
    }

    @Test
    fun updateDialogOfferedOnceThenForcedDownloadsAndInstalls() {
        // Releasing 1.1.0 before login makes home offer the update.
        Backend.releaseAppVersion(2, "1.1.0", 1)
        try {
            val d = home("13800001402")
            assertTrue(d.screenTexts().contains("知了 1.1.0"))
            // dialogView gives the view of the dialog now shown, in which the cancel button must
            // be visible.
            val offer = d.dialogView()
            assertTrue(d.find("tv_dialog_message_cancel", offer).isShown)
            d.click(offer, "tv_dialog_message_cancel")
            assertFalse(d.screenTexts().contains("知了 1.1.0"))
            d.click("user_setting")
            // Once an update exists, settings shows version_new in place of the version text.
            assertTrue(d.find("version_new").isShown)
            assertFalse(d.find("about_us_version").isShown)

            // an optional update is offered once per version
            d.launch()
            assertTrue(d.top is MainActivity)
            assertFalse(d.screenTexts().contains("知了 1.1.0"))

            Backend.releaseAppVersion(3, "1.2.0", 3)
            d.launch()
            assertTrue(d.top is MainActivity)
            assertTrue(d.screenTexts().contains("知了 1.2.0"))
            // The forced dialog is the last one still showing, and it has no cancel button.
            val forced = ShadowDialog.getShownDialogs().last { it.isShowing }
            assertFalse(d.find("tv_dialog_message_cancel", forced.window!!.decorView).isShown)
            forced.onBackPressed()
            d.settle()
            // Back does not dismiss the forced dialog.
            assertTrue(forced.isShowing)

            // Allowing package installs lets confirm go on to download and open the installer.
            shadowOf(d.app.packageManager).setCanRequestPackageInstalls(true)
            d.find("tv_dialog_message_confirm", forced.window!!.decorView).performClick()
            val install = nextStarted()
            assertNotNull("installer opened", install)
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The APK is handed over as a content URI through the app's update FileProvider, with
            // the package-archive type.
            assertEquals("news.zhiliao.reader.updateFileProvider", install.data!!.authority)
            // The check looks in externalCacheDir, or in cacheDir when there is none.
            val apk = File(d.app.externalCacheDir ?: d.app.cacheDir, "update/zhiliao-1.2.0.apk")
            assertTrue(apk.length() > 0)
        } finally {
            // Restores the version the other tests expect, even when an assertion above fails.
            Backend.releaseAppVersion(1, "1.0.0", 0)
        }
    }

    @Test
    fun readerThemeAndFontSettingsSavedAppliedAndKeptAfterRestart() {
        val d = home("13800001403")
        openShowSetting(d)
        val translate = d.find("translate_switch") as CompoundButton
        assertFalse(translate.isChecked)
        // Turns translation on and then back off. Each time the screen is reopened, so the switch
        // shows what the server kept.
        for (on in listOf(true, false)) {
            (d.find("translate_switch") as CompoundButton).isChecked = on
            d.settle()
            assertEquals(string("user_setting_update_success"), d.lastToast())
            openShowSetting(d)
            assertEquals("the server keeps is_translated", on, (d.find("translate_switch") as CompoundButton).isChecked)
        }
        assertEquals(string("user_theme_setting_system"), (d.find("theme_type_text") as TextView).text)

        d.click("theme_group")
        assertTrue(d.top is ThemeSettingActivity)
        // a screen rebuilt from its saved state (turned, or brought back after the process died)
        // gets back what was saved with it
        val rebuilt = Robolectric.buildActivity(ThemeSettingActivity::class.java).setup()
        rebuilt.get().savedStateRegistry.registerSavedStateProvider("kept") { Bundle().apply { putInt("mode", 2) } }
        assertEquals(2, rebuilt.recreate().get().savedStateRegistry.consumeRestoredStateForKey("kept")!!.getInt("mode"))
        d.click("theme_dark")
        // Choosing dark saves MODE_NIGHT_YES under theme_mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SPStorageUtil.getInstance().getIntValueBySP("theme_mode", -1))
        openShowSetting(d)
        assertEquals(string("user_theme_setting_dark"), (d.find("theme_type_text") as TextView).text)
        assertTrue(isNight(d))

        d.click("fontsize_setting")
        assertTrue(d.top is FontSizeSettingActivity)
        (d.find("font_size_seekbar") as FontSizeSeekBar).setPosition(2)
        d.click("tv_right")
        assertEquals(1.3f, SPStorageUtil.getInstance().getFloatValueBySP("font_size_scale", 1f))
        openShowSetting(d)
        // The reopened screen's configuration uses the saved scale.
        assertEquals(1.3f, d.top!!.resources.configuration.fontScale)

        // a restart: the process forgets what it held and starts again from what it saved
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Clearing appFontScale on the object through reflection makes the app read the scale
        // again from storage.
        FontScaleManager::class.java.getDeclaredField("appFontScale").apply { isAccessible = true }
            .set(FontScaleManager, null)
        // Rerunning onCreate then reapplies the saved theme and font scale, which the launched
        // MainActivity must show.
        d.app.onCreate()
        d.launch()
        assertTrue(d.top is MainActivity)
        assertTrue(isNight(d))
        assertEquals(1.3f, d.top!!.resources.configuration.fontScale)
    }

    @Test
    fun debugPanelReachedOnlyThroughItsRoute() {
        val d = home("13800001404")
        // home shows no entry to it
        assertFalse(d.find("setting_test").isShown)
        // Both values are saved before the panel opens, so it shows them.
        SPStorageUtil.getInstance().putStringValueBySP("env_lane", "lane-7")
        SPStorageUtil.getInstance().putStringValueBySP("Test_ABTest", "A")

        ARouter.getInstance().build("/main/activity/test").navigation()
        d.settle()
        assertTrue(d.top is TestActivity)
        // With no environment saved, the online choice is checked.
        assertTrue((d.find("onlineEnv") as CompoundButton).isChecked)
        assertEquals("lane-7", (d.find("et_laneValue") as EditText).text.toString())
        assertTrue((d.find("abtest_a") as CompoundButton).isChecked)

        // Choosing QA switches the environment in memory at once.
        d.click("qaEnv")
        assertEquals(VallaTixAppHelper.TEST_ENV, VallaTixAppHelper.env)
        VallaTixAppHelper.env = VallaTixAppHelper.ONLINE_ENV
        VallaTixAppHelper.init(d.app)
        // init reads the saved choice back over the in-memory value.
        assertEquals("the choice is read back at start", VallaTixAppHelper.TEST_ENV, VallaTixAppHelper.env)
        d.click("onlineEnv")
        // Choosing online saves ONLINE_ENV under env.
        assertEquals(VallaTixAppHelper.ONLINE_ENV, SPStorageUtil.getInstance().getStringValueBySP("env", ""))
    }

    /** A fresh install, logged in, at home. */
    private fun home(phone: String): AppDriver {
        val d = AppDriver()
        d.newProcess()
        d.loginToHome(phone)
        return d
    }

    /** The reader settings, as the app's deep link opens them. */
    private fun openShowSetting(d: AppDriver) {
        // setClass sends the deep link straight to SchemeActivity, which then opens
        // ShowSettingActivity.
        d.start(Intent(Intent.ACTION_VIEW, Uri.parse("zhiliao://Me/openSetting")).setClass(d.app, SchemeActivity::class.java))
        assertTrue(d.top is ShowSettingActivity)
    }

    private fun isNight(d: AppDriver) =
        d.top!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** Waits for the next screen started, without starting it (the installer is outside the app). */
    private fun nextStarted(): Intent? {
        // Up to 100 rounds of 50 ms real sleep and 100 ms looper time, about 5 s real and 10 s on
        // the device clock.
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    /**
     * getIdentifier returns 0 when no resource has that name.
     */
    private fun id(name: String, type: String) =
        app.resources.getIdentifier(name, type, app.packageName)

    private fun string(name: String) = app.getString(id(name, "string"))

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
