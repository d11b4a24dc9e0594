/*
 * Gives subclasses helpers that run suspend requests in viewModelScope on the main dispatcher,
 * catch any Exception, map it through ExceptionHandler to a code and message, and pass that to
 * error callbacks. launchUI wraps safeApiCall, launchUIWithResult wraps safeApiCallWithResult, and
 * launchFlow hands its request to requestFlow. Subclasses share the loading flag in _uiState and
 * the isDataLoaded flag.
 */
package com.vallatix.network.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallatix.framework.log.LogUtil
import com.vallatix.network.callback.IApiErrorCallback
import com.vallatix.network.error.ApiException
import com.vallatix.network.error.ERROR
import com.vallatix.network.error.ExceptionHandler
import com.vallatix.network.flow.requestFlow
import com.vallatix.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * ViewModel基类，提供网络请求相关的统一处理
 */
open class BaseViewModel : ViewModel() {

    // 基本UI状态
    val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    // 数据加载状态
    private val _isDataLoaded = MutableLiveData<Boolean>()
    val isDataLoaded: LiveData<Boolean> = _isDataLoaded

    /**
     * 加载数据
     */
    open fun loadData() {
        // 默认实现，子类可以重写
        _isDataLoaded.value = true
    }

    /**
     * 启动UI协程
     */
    fun launchUI(errorBlock: (Int, String) -> Unit, block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            safeApiCall(errorBlock, block)
        }
    }

    /**
     * 安全API调用
     */
    suspend fun <T> safeApiCall(
        errorBlock: suspend (Int, String) -> Unit,
        responseBlock: suspend () -> T
    ): T? {
        return try {
            responseBlock()
        } catch (e: Exception) {
            e.printStackTrace()
            val ex = ExceptionHandler.handleException(e)
            errorBlock(ex.errCode, ex.errMsg)
            LogUtil.e("VallaTixException", e.toString())
            null
        }
    }

    /**
     * 安全API调用，协程已取消时不回调错误
     */
    suspend fun <T> safeApiCall(
        job: Job,
        errorBlock: suspend (Int, String) -> Unit,
        responseBlock: suspend () -> T
    ): T? {
        return try {
            responseBlock()
        } catch (e: Exception) {
            // When the given job is cancelled, the error callback is skipped. Null is returned
            // either way.
            if (!job.isCancelled) {
                e.printStackTrace()
                val ex = ExceptionHandler.handleException(e)
                errorBlock(ex.errCode, ex.errMsg)
            }
            null
        }
    }

    /**
     * 启动UI协程并回调请求结果
     */
    fun <T> launchUIWithResult(
        responseBlock: suspend () -> BaseResponse<T>?,
        errorCall: IApiErrorCallback?,
        successBlock: (T?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = safeApiCallWithResult(errorCall, responseBlock)
            // successBlock runs on failure too, receiving null, so callers must treat null as "no
            // data".
            successBlock(response)
        }
    }

    /**
     * 安全API结果调用
     */
    suspend fun <T> safeApiCallWithResult(
        errorCall: IApiErrorCallback?,
        responseBlock: suspend () -> BaseResponse<T>?
    ): T? {
        try {
            // The request runs on the IO dispatcher with a 10,000 ms limit, and the result comes
            // back to the caller's dispatcher. A null response returns null without calling any
            // callback.
            val response = withContext(Dispatchers.IO) {
                withTimeout(10 * 1000) {
                    responseBlock()
                }
            } ?: return null
            // A response the server marks as failed becomes an ApiException, so it takes the same
            // mapping path as network errors.
            if (response.isFailed()) {
                throw ApiException(
                    code = response.code,
                    msg = response.msg
                )
            }
            return response.data
        } catch (e: Exception) {
            // If the caller's own coroutine was cancelled, this rethrows and no callback fires. A
            // withTimeout expiry cancels only the inner block, so it still reaches the callbacks.
            currentCoroutineContext().ensureActive()
            e.printStackTrace()
            LogUtil.e(e.toString())
            val ex = ExceptionHandler.handleException(e)
            // The UNLOGIN code goes to onLoginFail and every other code goes to onError. With a
            // null errorCall, the error is only logged.
            if (ERROR.UNLOGIN.code == ex.errCode) {
                errorCall?.onLoginFail(ex.errCode, ex.errMsg)
            } else {
                errorCall?.onError(ex.errCode, ex.errMsg)
            }
        }
        return null
    }

    /**
     * 启动Flow协程
     */
    fun <T> launchFlow(
        errorCall: IApiErrorCallback?= null,
        requestCall: suspend () -> BaseResponse<T>?,
        showLoading: ((Boolean) -> Unit)? = null,
        successBlock: (T?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Same UNLOGIN split as safeApiCallWithResult. The optional showLoading callback is
            // forwarded to requestFlow.
            val data = requestFlow(errorCall = { code, msg ->
                if (code == ERROR.UNLOGIN.code) {
                    errorCall?.onLoginFail(code, msg)
                } else {
                    errorCall?.onError(code, msg)
                }
            }, request = requestCall, showLoading)
            successBlock(data)
        }
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        // copy keeps the other UiState fields. If the value were null, it would stay null.
        _uiState.value = _uiState.value?.copy(showLoading = true)
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        _uiState.value = _uiState.value?.copy(showLoading = false)
    }
}
