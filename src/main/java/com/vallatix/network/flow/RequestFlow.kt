/*
 * Runs one suspend request inside a cold flow on the IO dispatcher and collects it in place, so
 * the caller suspends until the result or the failure is known. Timeouts, thrown errors and
 * responses that report failure all reach catch. catch logs the error, converts it through
 * ExceptionHandler and passes the code and message to errorCall, while the loading callback
 * brackets the whole run.
 */
package com.vallatix.network.flow

import com.vallatix.framework.log.LogUtil
import com.vallatix.network.error.ApiException
import com.vallatix.network.error.ExceptionHandler
import com.vallatix.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout

/**
 * 通过Flow发起请求，需在协程中调用
 * @param errorCall 失败回调，参数为错误码和错误信息
 * @param request 请求体
 * @param showLoading 加载框回调，开始时传true，结束时传false
 * @return 成功时返回data，失败返回null
 */
suspend fun <T> requestFlow(
    errorCall: ((Int?, String?) -> Unit)? = null,
    request: suspend () -> BaseResponse<T>?,
    showLoading: ((Boolean) -> Unit)? = null
): T? {
    var data: T? = null
    flow {
        // 10秒超时，超时异常和业务失败一样交给catch处理
        val response = withTimeout(10 * 1000) {
            request()
        }
        // A null response skips this check and is emitted, so the result is null without errorCall
        // firing.
        if (response?.isFailed() == true) {
            throw ApiException(response.code, response.msg)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)
        .onStart {
            showLoading?.invoke(true)
        }
        .catch { e ->
            e.printStackTrace()
            LogUtil.e(e.toString())
            val exception = ExceptionHandler.handleException(e)
            errorCall?.invoke(exception.errCode, exception.errMsg)
        }
        .onCompletion {
            showLoading?.invoke(false)
        }
        .collect {
            data = it?.data
        }
    return data
}
