/*
 * Starts a WeChat payment from a JSON order. The string is parsed into WechatPayInfo, the app id
 * is registered with the WeChat SDK, and a PayReq built from the order fields is sent. Parsing or
 * SDK errors are caught and only printed.
 */
package com.vallatix.user.manager

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.user.model.WechatPayInfo
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.LazyThreadSafetyMode

/**
 * 支付工具，负责微信等第三方支付的调出
 */
class PayManager{

    companion object{
        /**
         * A single shared instance, created lazily under a lock.
         */
        val instance: PayManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PayManager()
        }
    }

    fun wechatPay(activity: Activity, jsonInfo: String){
        try {
            val payInfo = Gson().fromJson(jsonInfo ,
                WechatPayInfo::class.java)
            // Gson returns null for empty input, which skips the payment silently.
            payInfo?.let {
                val api: IWXAPI = WXAPIFactory.createWXAPI(activity, payInfo.appid)
                api.registerApp(payInfo.appid)

                val request = PayReq()
                request.appId = payInfo.appid
                request.partnerId = payInfo.mch_id
                request.prepayId = payInfo.prepay_id
                // A fixed package value that the WeChat pay API expects for app payments.
                request.packageValue = "Sign=WXPay"
                request.nonceStr = payInfo.nonce_str
                request.timeStamp = payInfo.time_stamp
                request.sign = payInfo.sign
                // WeChat answers through WXPayEntryActivity; when the SDK can't reach it (not
                // installed), the page hears the failure at once
                if (!api.sendReq(request)) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("action_native_pay_resut"))
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
