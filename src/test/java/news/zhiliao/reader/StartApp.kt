package news.zhiliao.reader

import backend.Backend
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: runs the backend stand-in on a loopback port, points the app's API hosts at it, and
 * launches the app from its launcher under Robolectric, with its own Application and manifest. It
 * prints what the screen shows (the visible texts of the view tree, dialogs included) once the
 * start chain has settled. With -Dstart.phone=NUMBER it then agrees to the privacy policy, logs in
 * with an SMS code the stand-in issues, and prints the screen it reaches; a new user goes through
 * onboarding (the welcome video, then the guide page, for which this plays the page's
 * onboardingAction) to the home screen.
 * The normal test run leaves it out; README names the command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val phone = System.getProperty("start.phone")
        val driver = AppDriver()
        driver.launch()
        printScreen(driver)
        if (phone == null) return
        driver.agreeAndLogin(phone)
        printScreen(driver)
        if (driver.top!!.javaClass.simpleName == "OnboardingActivity") {
            driver.click("btnBegin")
            printScreen(driver)
            driver.pageCalls("onboardingAction", JSONObject().put("name", "complete").put("registerPush", 0))
            printScreen(driver)
        }
    }

    private fun printScreen(driver: AppDriver) {
        println("== ${driver.top?.javaClass?.simpleName}")
        driver.screenTexts().forEach(::println)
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
