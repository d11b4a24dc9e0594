package com.vallatix.main.fragment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vallatix.main.fragment.DrawerJobsTest.Companion.drawer
import com.vallatix.main.fragment.DrawerJobsTest.Companion.home
import com.vallatix.main.fragment.DrawerJobsTest.Companion.openDrawer
import com.vallatix.main.fragment.DrawerJobsTest.Companion.vipFor
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.main.ui.welfare.WelfareCodeActivity
import com.vallatix.network.TestBackend
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The drawer's welfare code and purchase entries, from the launcher against the backend stand-in.
 * WeChat is not installed; billing stays unpaid unless the test sets the stand-in's VIP state.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerWelfarePurchaseTest {
    private val driver = AppDriver()

    @Test
    fun welfareCodeBindsAndPurchaseLeavesVipToTheServer() {
        val main = home(driver, "13700001302")
        openDrawer(driver, main)

        // welfare code: nothing to send while empty; an unknown code gets the server's message
        driver.click(drawer(main), "welfare_group")
        val welfare = driver.top as WelfareCodeActivity
        val code = driver.find("et_invitation_code") as EditText
        assertFalse(driver.find("btn_confirm").isEnabled)
        code.setText("NOPE1234")
        driver.click("btn_confirm")
        assertEquals(View.VISIBLE, driver.find("tv_error_tips").visibility)
        assertEquals("福利码无效，请检查后重新输入", (driver.find("tv_error_tips") as TextView).text.toString())
        code.setText("")
        assertFalse(driver.find("btn_confirm").isEnabled)

        // a valid code binds: the QR dialog with its tips; closing it hands the result to the drawer
        code.setText("zhiliao2025")
        driver.click("btn_confirm")
        assertEquals(View.GONE, driver.find("tv_error_tips").visibility)
        assertEquals("福利码已绑定，扫码添加客服领取福利", (driver.find("tip_text", driver.dialogView()) as TextView).text.toString())
        driver.click(driver.dialogView(), "ic_close")
        assertTrue(welfare.isFinishing)
        val result = shadowOf(welfare)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(main).receiveResult(welfare.intent, result.resultCode, result.resultIntent)
        driver.settle()
        assertEquals(View.GONE, driver.find("welfare_group", drawer(main)).visibility)

        // purchase: the page asks for WeChat pay; the SDK finds no WeChat and the page hears it failed
        driver.click(drawer(main), "vip_notopen_group")
        assertEquals(WebPageActivity::class.java, driver.top!!.javaClass)
        assertTrue(driver.top!!.intent.getStringExtra("url")!!.endsWith("/purchase"))
        // the web view plays the page's load: it has finished (no script runs under Robolectric)
        val page = driver.webView()
        shadowOf(page).webViewClient.onPageFinished(page, page.url)
        val order = JSONObject().put("appid", "wx5d1c3a1e9b7f2c40").put("mch_id", "1900000109")
            .put("nonce_str", "5K8264ILTKCH16CQ").put("prepay_id", "wx201410272009395522657a690389285100")
            .put("sign", "C380BEC2BFD727A4B6845133519F3AD6").put("time_stamp", "1414561699").put("trade_type", "APP")
        driver.pageCalls("payAction", JSONObject().put("actionName", "pay")
            .put("data", JSONObject().put("payChannel", "WechatPay").put("params", order.toString())))
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") })
        val toPage = driver.lastMessageToPage()!!
        assertEquals("onNativePayResult", toPage.getString("handlerName"))
        assertEquals(3, JSONObject(toPage.getString("data")).getInt("status"))

        // the page reporting success makes no VIP: the drawer asks the server, which sold nothing
        payResult()
        assertTrue(driver.find("vip_notopen_group", drawer(main)).visibility == View.VISIBLE)
        assertEquals("解锁VIP", (driver.find("vip_notopen_title", drawer(main)) as TextView).text.toString())
        // once billing has the purchase on the server, the same report shows it
        val expire = vipFor(30)
        payResult()
        assertTrue(driver.find("vip_open_group", drawer(main)).visibility == View.VISIBLE)
        // more than three days left: the expiry date
        assertEquals(
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(expire * 1000)) + " 到期",
            (driver.find("vip_open_time", drawer(main)) as TextView).text.toString()
        )
    }

    private fun payResult() {
        driver.pageCalls("payAction", JSONObject().put("actionName", "payResult").put("data", JSONObject().put("status", 1)))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
