/*
 * Runs a suspend request on the IO dispatcher with a 15-second timeout and unwraps its
 * BaseResponse. A null response yields null, and token-expiry codes yield null after broadcasting
 * login_token_timeout. Other failures are tracked and thrown as ApiException.
 */
package com.vallatix.network.repository

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.network.error.ApiException
import com.vallatix.network.response.BaseResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseRepository {

    suspend fun <T> requestResponse(requestCall: suspend (() -> BaseResponse<out T?>)): T? {
        val response = withContext(Dispatchers.IO) {
            // After 15000 ms, withTimeout throws TimeoutCancellationException rather than
            // returning null.
            withTimeout(15000) { requestCall() }
        } ?: return null
        if (response.isFailed()) {
            //登录Token过期，991-999内都属于登录Token过期，全局通知登录
            if (response.code in 991..999) {
                LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                        .sendBroadcast(Intent("login_token_timeout"))
                return null
            }
            // For codes 10010 and 50000, the message is cleared, so both tracking and the
            // exception carry an empty msg.
            if (response.code == 10010 || response.code == 50000) {
                response.msg = ""
            }
            // A tracking failure is only printed, so the ApiException below is still thrown.
            try {
                EventTrack.getInstance().track("App_Network_Error", mapOf(Pair("code", response.code), Pair("msg", response.msg)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            throw ApiException(response.code, response.msg)
        } else {
            return response.data
        }
    }
}
