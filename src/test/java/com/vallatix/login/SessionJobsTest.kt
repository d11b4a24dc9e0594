/*
 * Tests the ways a session ends, through AppDriver and a test backend started once for the class.
 * After logging in, each test ends the session on the server directly, logs out from the settings
 * screen, or closes the account from the profile screen. It then checks login state, the top
 * activity and toasts. The call helper posts to the backend with an access token and returns the
 * response envelope's code. Tests use it to end a token behind the app's back or to check that an
 * old token is refused.
 */
package com.vallatix.login

import android.content.Intent
import backend.Backend
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.login.login.LoginActivity
import com.vallatix.main.MainActivity
import com.vallatix.network.TestBackend
import com.vallatix.user.activity.UserInfoActivity
import com.vallatix.user.activity.setting.SettingActivity
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The end of a session, against the backend stand-in: a session the server no longer accepts sends
 * the user back to login, logout from the settings, and closing the account from the profile (and
 * when that finds no connection, the user is told and stays).
 */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    private val driver = AppDriver()

    @Before
    fun freshStart() {
        // each test starts as a new process would, logged out
        driver.newProcess()
    }

    @Test
    fun aSessionTheServerEndedSendsTheUserToLogin() {
        driver.launch()
        driver.agreeAndLogin("13800000001")
        // 0 is the envelope code the logout call is expected to return; the app still holds the
        // token, now ended on the server.
        assertEquals(0, call("api/user/logout", UserServiceProvider.getUserInfo()!!.access_token!!))
        // Starting the main screen with that session is expected to clear the login and put
        // LoginActivity on top.
        driver.start(Intent(driver.app, MainActivity::class.java))
        assertFalse(UserServiceProvider.isLogin())
        assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun logoutEndsTheSessionAndShowsLogin() {
        driver.launch()
        driver.agreeAndLogin("13800000002")
        // Read while logged in, so the old token can be checked against the server after logout.
        val token = UserServiceProvider.getUserInfo()!!.access_token!!
        driver.start(Intent(driver.app, SettingActivity::class.java))
        driver.click("exit_button")
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertFalse(UserServiceProvider.isLogin())
        // The old token now gets 992 instead of 0, showing logout ended the session on the server
        // and not only in the app.
        assertEquals(992, call("api/user/userinfo", token))
        assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun closingTheAccountAsksThenDeletesItAndShowsLogin() {
        driver.launch()
        driver.agreeAndLogin("13800000003")
        val token = UserServiceProvider.getUserInfo()!!.access_token!!
        driver.start(Intent(driver.app, UserInfoActivity::class.java))
        // Closing the account first asks for confirmation in a dialog.
        driver.click("close_account")
        driver.click(driver.dialogView(), "tv_dialog_message_confirm")
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertFalse(UserServiceProvider.isLogin())
        assertEquals(992, call("api/user/userinfo", token))
        assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
    }

    @Test
    fun closingTheAccountWithoutAConnectionSaysSoAndKeepsTheUser() {
        driver.launch()
        driver.agreeAndLogin("13800000004")
        driver.start(Intent(driver.app, UserInfoActivity::class.java))
        val screen = driver.top!!
        driver.click("close_account")
        // Only the confirmation runs without a connection; the dialog itself opened while the
        // backend was up.
        TestBackend.stopped {
            driver.click(driver.dialogView(), "tv_dialog_message_confirm")
            assertEquals("网络异常，请尝试刷新", ShadowToast.getTextOfLatestToast())
        }
        assertTrue(UserServiceProvider.isLogin())
        // The profile screen stays on top and is not finishing.
        assertEquals(screen, driver.top)
        assertFalse(screen.isFinishing)
    }

    /** Calls the stand-in as a client holding the access token would; returns the envelope code. */
    private fun call(path: String, token: String): Int {
        // The path is appended directly, so Backend.url() must end with a slash.
        val connection = URL(Backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("access-token", token)
        connection.setRequestProperty("Content-Type", "application/json")
        // Writes an empty JSON object as the body; reading inputStream throws for an HTTP error
        // status, so the helper returns only for successful HTTP responses.
        connection.outputStream.use { it.write("{}".toByteArray()) }
        // Reads the whole body as UTF-8 and returns the numeric code field of the JSON envelope.
        return JSONObject(connection.inputStream.readBytes().toString(Charsets.UTF_8)).getInt("code")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
