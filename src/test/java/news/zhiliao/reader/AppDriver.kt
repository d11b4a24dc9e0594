package news.zhiliao.reader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.vallatix.jsbridge.BridgeWebView
import com.vallatix.user.manager.UserManager
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Drives the app as a user would, from its launcher: starts the screens the app starts, runs the
 * main looper with time for background work, finds views by their id names, and plays the web page
 * for the JS bridge (no script runs under Robolectric). The backend stand-in must be started first
 * (com.vallatix.network.TestBackend.start()).
 */
class AppDriver {
    val app = RuntimeEnvironment.getApplication()
    var top: Activity? = null
        private set

    init {
        // a device has an ANDROID_ID, which DeviceInfoUtils reads; Robolectric sets none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6a7b")
    }

    /** Launches the app from its launcher and lets the start chain settle. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts a screen by its intent, as the system would, and lets what it starts settle. */
    fun start(intent: Intent): Activity {
        top = launchActivity(intent)
        settle()
        return top!!
    }

    /**
     * A fresh install, launched, to the first screen after login: agrees to the privacy policy and
     * logs in by SMS.
     */
    fun agreeAndLogin(phone: String): Activity {
        click(dialogView(), "tv_dialog_confirm")
        settle()
        (find("check_agreement") as CheckBox).isChecked = true
        (find("login_phone_input") as EditText).setText(phone)
        val before = Backend.lastSmsCode()
        click("login_button")
        // on a busy machine the code may come after the screen has settled
        for (i in 0 until 20) {
            if (Backend.lastSmsCode() != before && find("login_sms_input").isShown) break
            settle()
        }
        (find("login_sms_input") as EditText).setText(Backend.lastSmsCode())
        settle()
        // and the login's answer may come after the screen has settled
        for (i in 0 until 20) {
            if (top!!.javaClass.simpleName != "LoginActivity") break
            settle()
        }
        return top!!
    }

    /** A fresh install, launched, agreed and logged in, through onboarding to home. */
    fun loginToHome(phone: String): Activity {
        launch()
        agreeAndLogin(phone)
        if (top!!.javaClass.simpleName == "OnboardingActivity") {
            click("btnBegin")
            pageCalls("onboardingAction", JSONObject().put("name", "complete").put("registerPush", 0))
        }
        check(top!!.javaClass.simpleName == "MainActivity") { "$top ${screenTexts()}" }
        return top!!
    }

    private fun launchActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper, with time for the background work, and starts what the screens start,
     * until nothing new happens for a while.
     */
    fun settle() {
        var quiet = 0
        while (quiet < 20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                quiet++
            } else {
                quiet = 0
                top = launchActivity(next)
            }
        }
    }

    /** The visible texts of the top screen and of the dialogs shown over it. */
    fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        top?.let { collectTexts(it.window.decorView, texts) }
        for (dialog in ShadowDialog.getShownDialogs().filter(Dialog::isShowing)) {
            collectTexts(dialog.window!!.decorView, texts)
        }
        return texts
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }

    fun dialogView(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    fun find(idName: String, root: View = top!!.window.decorView): View =
        root.findViewById(app.resources.getIdentifier(idName, "id", app.packageName))

    fun click(idName: String) = click(top!!.window.decorView, idName)

    fun click(root: View, idName: String) {
        find(idName, root).performClick()
        settle()
    }

    /** The bridge web view of the top screen. */
    fun webView(): BridgeWebView = firstOf(top!!.window.decorView, BridgeWebView::class.java)!!

    private fun <T> firstOf(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    /**
     * The page calls a native handler, as the bridge script does: it queues the message and hands
     * the queue over through a yy:// URL. Returns what native answers, if it answers at once.
     */
    fun pageCalls(handler: String, data: Any?, webView: BridgeWebView = webView()): String? {
        val client = shadowOf(webView).webViewClient
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        val message = JSONObject().put("handlerName", handler).put("callbackId", "cb_${++calls}")
        if (data != null) message.put("data", data)
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + Uri.encode(JSONArray().put(message).toString()))
        settle()
        return lastMessageToPage(webView)?.takeIf { it.optString("responseId") == "cb_$calls" }?.optString("responseData")
    }

    /** The last message native sent to the page (a call or an answer), if the last script was one. */
    fun lastMessageToPage(webView: BridgeWebView = webView()): JSONObject? {
        val call = "WebViewJavascriptBridge._handleMessageFromNative("
        val script = shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.startsWith(call) } ?: return null
        return JSONObject(JSONTokener(script.removePrefix(call).removeSuffix(");")).nextValue() as String)
    }

    private var calls = 0

    /**
     * What a new process starts without, for a test method after another in the same JVM (one JVM
     * per class): Robolectric gives each method a new Application, while ARouter keeps the first one,
     * through which it would start screens the test can't see; and the user logged in before stays.
     */
    fun newProcess() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        UserManager.clearUserInfo()
    }

    /** The view named idName in the same row as the shown text. */
    fun near(root: View, text: String, idName: String): View {
        var view: View = shownText(root, text) ?: throw AssertionError("'$text' is not shown")
        while (true) {
            view.findViewById<View>(app.resources.getIdentifier(idName, "id", app.packageName))?.let { return it }
            view = view.parent as View
        }
    }

    /** The shown text view with this text, in the tree under view. */
    fun shownText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> shownText(view.getChildAt(i), text)?.let { return it } }
        return null
    }

    /** The text of the latest toast, shown in the app's own toast layout or as a plain one. */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        val view: View? = toast.view
        val text = (view as? TextView) ?: view?.findViewById(android.R.id.message)
        return text?.text?.toString() ?: ShadowToast.getTextOfLatestToast()?.toString()
    }
}
