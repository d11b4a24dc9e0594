/*
 * Maps any throwable to an ApiException, always keeping the original as its cause. HTTP errors are
 * matched by status code against ERROR entries. JSON and parse failures map to PARSE_ERROR, and
 * connection, SSL, socket, host and cancellation errors map to their own entries. Anything left
 * becomes UNKNOWN or code 999999. Only the NoNetWorkException branch shows a toast, and only the
 * final fallback logs.
 */
package com.vallatix.network.error

import android.net.ParseException
import com.vallatix.framework.log.LogUtil
import com.vallatix.framework.toast.TipsToast
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * @Description 特殊异常处理
 */
object ExceptionHandler {
    /**
     * An incoming ApiException is not returned as is; a new one copies its code and message and
     * wraps it as cause.
     */
    fun handleException(e: Throwable) : ApiException = when (e) {
        is ApiException -> ApiException(e.errCode,e.errMsg,e)
        is NoNetWorkException -> ApiException(ERROR.NETWORD_ERROR,e).apply { TipsToast.showTips("网络异常，请尝试刷新") }
        is HttpException -> {
            if (e.code() == ERROR.UNAUTHORIZED.code){
                ApiException(ERROR.UNAUTHORIZED,e)
            }else if (e.code() == ERROR.FORBIDDEN.code){
                ApiException(ERROR.FORBIDDEN,e)
            }else if (e.code() == ERROR.NOT_FOUND.code){
                ApiException(ERROR.NOT_FOUND,e)
            }else if (e.code() == ERROR.REQUEST_TIMEOUT.code){
                ApiException(ERROR.REQUEST_TIMEOUT,e)
            }else if (e.code() == ERROR.GATEWAY_TIMEOUT.code){
                ApiException(ERROR.GATEWAY_TIMEOUT,e)
            }else if (e.code() == ERROR.INTERNAL_SERVER_ERROR.code){
                ApiException(ERROR.INTERNAL_SERVER_ERROR,e)
            }else if (e.code() == ERROR.BAD_GATEWAY.code){
                ApiException(ERROR.BAD_GATEWAY,e)
            }else if (e.code() == ERROR.SERVICE_UNAVAILABLE.code){
                ApiException(ERROR.SERVICE_UNAVAILABLE,e)
            }else {
                // Any other status keeps the HTTP code and Retrofit's message(), the response's
                // reason phrase.
                ApiException(e.code(), e.message(), e)
            }
        }

        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException-> ApiException(ERROR.PARSE_ERROR,e)
        // 其它异常
        else -> if (e is ConnectException) {
            // ConnectException extends SocketException, so it must be tested before the
            // SocketException branch or it would become TIMEOUT_ERROR.
            ApiException(ERROR.NETWORD_ERROR, e)
        } else if (e is SSLException) {
            ApiException(ERROR.SSL_ERROR, e)
        } else if (e is SocketException) {
            ApiException(ERROR.TIMEOUT_ERROR, e)
        } else if (e is java.net.SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException subclass, so this branch is still
            // reachable.
            ApiException(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            ApiException(ERROR.UNKNOW_HOST, e)
        } else if (e is CancellationException) {
            // Coroutine cancellation also lands here, since Kotlin's coroutine
            // CancellationException is this class.
            ApiException(ERROR.CANCEL_JOB_ERROR, e)
        } else {
            val msg = e.message
            // A non-empty message gives code 999999 with that message as text. A null or empty one gives
            // ERROR.UNKNOWN.
            if (msg.isNullOrEmpty()) {
                ApiException(ERROR.UNKNOWN, e)
            } else {
                ApiException(999999, msg, e)
            }.apply {
                // Logs Throwable.message, which the super(e) constructor fills with the cause's
                // toString(), not errMsg; an IllegalStateException("boom") gives code 999999 and
                // errMsg "boom", but logs "java.lang.IllegalStateException: boom".
                LogUtil.e("handleException", this.message.toString())
            }
        }
    }
}
