package news.zhiliao.reader

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start: runs the backend stand-in on a loopback port, points the app's API hosts at it, and
 * launches the app from its launcher under Robolectric, with its own Application and manifest. It
 * prints what the screen shows (the visible texts of the view tree, dialogs included) once the
 * start chain has settled. With -Dstart.phone=NUMBER it then agrees to the privacy policy, logs in
 * with an SMS code the stand-in issues, and prints the screen it reaches.
 * The normal test run leaves it out; README names the command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private var top: Activity? = null

    @Test
    fun start() {
        // a device has an ANDROID_ID, which DeviceInfoUtils reads; Robolectric sets none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6a7b")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        top = launchActivity(launch)
        settle()
        printScreen()
        val phone = System.getProperty("start.phone") ?: return
        click(dialogView(), "tv_dialog_confirm")
        settle()
        printScreen()
        (find(top!!.window.decorView, "check_agreement") as CheckBox).isChecked = true
        (find(top!!.window.decorView, "login_phone_input") as EditText).setText(phone)
        click(top!!.window.decorView, "login_button")
        settle()
        (find(top!!.window.decorView, "login_sms_input") as EditText).setText(Backend.lastSmsCode())
        settle()
        printScreen()
    }

    private fun launchActivity(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper, with time for the background work, and starts what the screens start,
     * until nothing new happens for a while.
     */
    private fun settle() {
        var quiet = 0
        while (quiet < 20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                quiet++
            } else {
                quiet = 0
                top = launchActivity(next)
            }
        }
    }

    private fun printScreen() {
        println("== ${top?.javaClass?.simpleName}")
        top?.let { printTexts(it.window.decorView) }
        for (dialog in ShadowDialog.getShownDialogs().filter(Dialog::isShowing)) {
            println("== dialog")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    private fun dialogView() = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    private fun find(root: View, idName: String): View =
        root.findViewById(app.resources.getIdentifier(idName, "id", app.packageName))

    private fun click(root: View, idName: String) {
        find(root, idName).performClick()
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun backend() {
            Backend.start(Integer.getInteger("start.port", 0))
            System.setProperty("vallatix.api.url", Backend.url())
        }
    }
}
