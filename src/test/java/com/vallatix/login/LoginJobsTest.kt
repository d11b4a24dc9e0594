/*
 * Drives the login module end to end through AppDriver, which launches the app and finds views by
 * id name. It also clicks them, settles pending work, and exposes the top activity and the current
 * dialog. A test backend is started once for the class, and each test begins in a new simulated
 * process, logged out. Assertions read what a user or server would see: toasts, the top activity
 * class, and saved preferences. They also read the login state from UserServiceProvider and what
 * the backend recorded, such as the SMS code issued for an encrypted phone number.
 */
package com.vallatix.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.vallatix.common.activity.CommonWebViewActivity
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.utils.AESUtil
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.login.invitation.InvitationCodeActivity
import com.vallatix.login.login.LoginAccountActivity
import com.vallatix.login.login.LoginActivity
import com.vallatix.login.login.LoginViewModel
import com.vallatix.main.MainActivity
import com.vallatix.main.ui.onboard.OnboardingActivity
import com.vallatix.network.TestBackend
import com.vallatix.network.constant.APP_PRIVATE_POLICY_LINK
import com.vallatix.network.constant.APP_USER_POLICY_LINK
import news.zhiliao.reader.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * First launch and login, from the launcher against the backend stand-in: the privacy dialog, the
 * SMS path taken when one-tap login is unavailable, SMS and password login, the splash routing of a
 * later launch, the invitation-code screen and WeChat login without WeChat.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * JUnit creates a new test instance, and so a new driver, for every test.
     */
    private val driver = AppDriver()

    @Before
    fun freshStart() {
        // each test starts as a new process would, logged out
        driver.newProcess()
    }

    @Test
    fun firstLaunchAsksConsentThenOffersSmsLogin() {
        val splash = driver.launch()
        // The consent dialog's message is expected to hold two clickable spans, one per policy
        // link.
        val message = driver.find("tv_dialog_message_message", driver.dialogView()) as TextView
        val links = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        // Each click starts an activity; nextStartedActivity takes the intent Robolectric
        // recorded, so every click is read on its own.
        val opened = links.map {
            it.onClick(message)
            shadowOf(driver.app).nextStartedActivity
        }
        assertTrue(opened.all { it.component!!.className == CommonWebViewActivity::class.java.name })
        assertEquals(setOf(APP_USER_POLICY_LINK, APP_PRIVATE_POLICY_LINK), opened.map { it.getStringExtra("url") }.toSet())

        // refusing closes the app and saves nothing
        driver.click(driver.dialogView(), "tv_dialog_cancel")
        assertTrue(splash.isFinishing)
        // Read with default false, so this also passes when the key was never written.
        assertFalse(SPStorageUtil.getInstance().getBooleanValueBySP("agreePrivacy", false))

        // the next launch asks again; agreeing saves consent and, one-tap login being unavailable,
        // leads to the SMS login screen
        driver.launch()
        driver.click(driver.dialogView(), "tv_dialog_confirm")
        assertTrue(SPStorageUtil.getInstance().getBooleanValueBySP("agreePrivacy", false))
        assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
        // The login screen must be opened with LOGIN_BY_JIGUANG_FAILED under LOGIN_TYPE_KEY.
        assertEquals(LoginActivity.LOGIN_BY_JIGUANG_FAILED, driver.top!!.intent.getIntExtra(LoginActivity.LOGIN_TYPE_KEY, 0))
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndTakesANewUserToOnboarding() {
        driver.launch()
        driver.click(driver.dialogView(), "tv_dialog_confirm")
        (driver.find("check_agreement") as CheckBox).isChecked = true
        // a number typed and deleted again leaves the button off
        val phone = driver.find("login_phone_input") as EditText
        phone.setText("1")
        // Letting pending work run after each edit makes the button state reflect both changes.
        driver.settle()
        phone.setText("")
        driver.settle()
        assertFalse(driver.find("login_button").isEnabled)
        // a number that is no mobile number gets no code
        (driver.find("login_phone_input") as EditText).setText("12700000001")
        driver.click("login_button")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // The backend keys codes by the encrypted number, as the app sends it, so the lookup
        // encrypts first.
        assertEquals(null, Backend.smsCode(AESUtil.encryptCBC("12700000001")))

        // the loading state lasts until the code is sent
        val encrypted = AESUtil.encryptCBC("13700000001")
        val states = mutableListOf<String>()
        // Each state is recorded together with whether the backend already holds a code at that
        // moment.
        ViewModelProvider(driver.top as LoginActivity)[LoginViewModel::class.java].uiState.observeForever {
            states += "loading ${it.showLoading}, sent ${Backend.smsCode(encrypted) != null}"
        }
        (driver.find("login_phone_input") as EditText).setText("13700000001")
        driver.click("login_button")
        // The initial state, loading before the code exists, then loading off once it was sent:
        // loading ends only after the request completed.
        assertEquals(listOf("loading false, sent false", "loading true, sent false", "loading false, sent true"), states)
        val code = Backend.smsCode(encrypted)
        assertNotNull(code)

        // Maps each digit d to 9 - d, so "1234" becomes "8765"; no digit maps to itself, so the
        // entered code is surely wrong.
        val wrong = code!!.map { '0' + ('9' - it) }.joinToString("")
        (driver.find("login_sms_input") as EditText).setText(wrong)
        // Entering a full code starts verification with no button press; settle lets it complete.
        driver.settle()
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        assertFalse(UserServiceProvider.isLogin())
        assertEquals(LoginActivity::class.java, driver.top!!.javaClass)

        (driver.find("login_sms_input") as EditText).setText(code)
        driver.settle()
        assertTrue(UserServiceProvider.isLogin())
        assertNotNull(UserServiceProvider.getUserInfo()!!.access_token)
        assertEquals(OnboardingActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun laterLaunchShowsOnboardingUntilTheGuideWasShownThenHome() {
        driver.launch()
        // agreeAndLogin takes the new user through consent and login, ending logged in.
        driver.agreeAndLogin("13700000002")
        // logged in, guide not shown: the next launch counts down to onboarding
        driver.launch()
        assertEquals(OnboardingActivity::class.java, driver.top!!.javaClass)
        // starting the guide marks it shown (saved flag and op_status 16000)
        driver.click("btnBegin")
        driver.launch()
        assertEquals(MainActivity::class.java, driver.top!!.javaClass)

        // without the saved flag (another install), the server's op_status still leads home
        SPStorageUtil.getInstance().removeValueBySP(UserServiceProvider.getUserInfo()!!.uid + "hasShownOnBoardPage")
        driver.launch()
        assertEquals(MainActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun passwordLoginRefusesAWrongPasswordThenLogsIn() {
        // the account as the app sends it: phone and password AES-encrypted
        Backend.addAccount(AESUtil.encryptCBC("13700000003"), AESUtil.encryptCBC("secret123"))
        driver.launch()
        driver.click(driver.dialogView(), "tv_dialog_confirm")
        driver.click("login_by_pwd")
        assertEquals(LoginAccountActivity::class.java, driver.top!!.javaClass)
        // Later lookups pass this screen's decor view as the root, so they reach this screen
        // explicitly.
        val screen = driver.top!!
        (driver.find("check_agreement") as CheckBox).isChecked = true
        (driver.find("login_phone_input") as EditText).setText("13700000003")
        (driver.find("login_pwd_input") as EditText).setText("wrong")
        driver.click("login_button")
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserServiceProvider.isLogin())

        (driver.find("login_pwd_input", screen.window.decorView) as EditText).setText("secret123")
        // without a connection the login fails with a message, and the screen stays
        TestBackend.stopped {
            driver.click(screen.window.decorView, "login_button")
            assertEquals("网络异常，请尝试刷新", ShadowToast.getTextOfLatestToast())
            assertFalse(UserServiceProvider.isLogin())
            assertFalse(screen.isFinishing)
        }
        // the stand-in came back with fresh state
        Backend.addAccount(AESUtil.encryptCBC("13700000003"), AESUtil.encryptCBC("secret123"))
        driver.click(screen.window.decorView, "login_button")
        // A successful login finishes the password screen and opens onboarding, since the new
        // account has not seen the guide.
        assertTrue(screen.isFinishing)
        assertTrue(UserServiceProvider.isLogin())
        assertEquals(OnboardingActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun invitationCodeScreenQueuesAndBindsACode() {
        driver.launch()
        driver.agreeAndLogin("13700000004")
        driver.start(Intent(driver.app, InvitationCodeActivity::class.java))
        val screen = driver.top!!
        // Starts enabled; after the questionnaire dialog opens it is expected to be disabled.
        assertTrue(driver.find("btn_join_waiting").isEnabled)

        (driver.find("et_invitation_code") as EditText).setText("NOPE00")
        driver.click("btn_confirm")
        assertEquals(View.VISIBLE, driver.find("tv_error_tips").visibility)

        driver.click("btn_join_waiting")
        assertEquals("填写问卷，优先获得体验资格", (driver.find("question_title_tv", driver.dialogView()) as TextView).text.toString())
        // The lookup is rooted at the screen beneath the dialog, whose button joining the waiting
        // list has disabled.
        assertFalse(driver.find("btn_join_waiting", screen.window.decorView).isEnabled)

        (driver.find("et_invitation_code", screen.window.decorView) as EditText).setText("INVT01")
        driver.click(screen.window.decorView, "btn_confirm")
        // Binding a code is expected to mark the saved user info and move on to onboarding.
        assertTrue(UserServiceProvider.getUserInfo()!!.bindInviteCode)
        assertEquals(OnboardingActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun wechatLoginWithoutWechatLogsNobodyIn() {
        driver.launch()
        driver.click(driver.dialogView(), "tv_dialog_confirm")
        val login = driver.top!!
        assertEquals(LoginActivity::class.java, login.javaClass)
        // isShown requires the view and all its ancestors to be visible, so the option is really
        // offered.
        assertTrue(driver.find("login_by_wechat").isShown)
        driver.click("login_by_wechat")
        // The attempt is expected to end with a failure toast, no session and the login screen
        // still on top.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertFalse(UserServiceProvider.isLogin())
        assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started once before all tests of the class, ahead of any launch.
            TestBackend.start()
        }
    }
}
