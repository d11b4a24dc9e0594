/*
 * Receives WeChat's payment result and passes it on inside the app as a local broadcast, then
 * closes. Both onCreate and onNewIntent hand the current intent to the WeChat API, which calls
 * back onReq or onResp. Only pay responses are turned into a status code and a message.
 */
package news.zhiliao.reader.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.framework.helper.VallaTixAppHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // Replacing the stored intent makes getIntent return this newest one rather than the
        // intent the activity was first started with.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val status: Int
            val message: String
            // Status 1 means success, 2 means the user cancelled, and 3 covers any other error
            // code. For example, an error with a null errStr sends 3 with the default failure
            // text.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    status = 1
                    message = "支付成功"
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    status = 2
                    message = "用户取消"
                }
                else -> {
                    status = 3
                    message = resp.errStr ?: "支付失败"
                }
            }
            LocalBroadcastManager.getInstance(VallaTixAppHelper.application)
                .sendBroadcast(Intent("action_native_pay_resut").apply {
                    putExtra("status", status)
                    putExtra("msg", message)
                })
            // The activity finishes only after a pay response. Other response types leave it open.
            finish()
        }
    }
}
