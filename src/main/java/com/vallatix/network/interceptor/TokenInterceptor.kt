/*
 * Sends each request and checks the response body for a set of expiry codes. On a match, it
 * refreshes the login through a separate client, replaces the four identity headers with the new
 * values and sends the request once more. isTokenExpired reads a buffered copy of the body, so a
 * response returned unchanged is still readable. The retry's response gets no second expiry check,
 * so one call refreshes at most once.
 */
package com.vallatix.network.interceptor

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.common.model.User
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.network.constant.LOGIN_URL
import com.vallatix.network.error.ApiException
import com.vallatix.network.response.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource

/**
 * 自定义拦截器，拦截请求体和返回体，如果是token超时则刷新token
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        val request = request()
        val response = proceed(request)
        if (!isTokenExpired(response)) {
            response
        } else {
            val requestBuilder = request.newBuilder()

            // IO failures from the refresh call escape getToken, so the original response is
            // closed before the exception is rethrown.
            val token = try {
                getToken()
            } catch (e: Exception) {
                response.close()
                throw e
            }
            // A null token skips this block, so the retry is sent with the original identity
            // headers unchanged.
            token?.let {
                UserServiceProvider.saveUserInfo(it, false)
                // The old values are removed first because addHeader appends, and keeping them
                // would send two values for each name.
                requestBuilder.removeHeader("access-token")
                requestBuilder.removeHeader("auth-token")
                requestBuilder.removeHeader("b-id")
                requestBuilder.removeHeader("U-Id")
                it.access_token?.let {access_token->
                    requestBuilder.addHeader("access-token", access_token)
                }
                it.auth_token?.let {auth_token->
                    requestBuilder.addHeader("auth-token", auth_token)
                }
                it.b_id?.let {b_id->
                    requestBuilder.addHeader("b-id", b_id)
                }
                it.uid?.let {uid ->
                    requestBuilder.addHeader("U-Id", uid)
                }
            }
            // 重新请求前释放上一次的响应
            response.close()
            proceed(requestBuilder.build())
        }
    }

    private fun getToken() :User?{
        // The new client has only the header and cookie interceptors, not this one, so the refresh
        // request cannot trigger another refresh.
        val httpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor()).addInterceptor(CookiesInterceptor())
            .build()
        val url = "${LOGIN_URL}api/user/refresh_token"
        val requestBuilder = Request.Builder()
            .url(url)
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(mediaType, "{}")
        // 发起请求刷新token
        val tokenResponse = httpClientBuilder.newCall(requestBuilder.post(requestBody).build())
            .execute()
        val respBody = tokenResponse.body
        val source: BufferedSource? = respBody?.source()
        // Buffer the entire body.
        source?.request(Long.MAX_VALUE)
        val buffer: Buffer? = source?.buffer
        val responseBodyString = buffer?.readString(Charset.forName("UTF-8"))
        tokenResponse.close()
        try {
            val resp = Gson().fromJson<BaseResponse<User>?>(responseBodyString?: """{}""", object :
                TypeToken<BaseResponse<User>?>() {}.type)
            // A missing response or code counts as 0, which is outside 991..999. A code such as
            // 995 is tracked as Refresh_Token_Failed, the login_token_timeout local broadcast is
            // sent, and null is returned.
            if ((resp?.code ?: 0) in 991..999){//token没有刷新成功，重新登录
                EventTrack.getInstance().track("Refresh_Token_Failed", mapOf("code" to (resp?.code?:0).toString(),"msg" to (resp?.msg?:"")))
                LocalBroadcastManager.getInstance(VallaTixAppHelper.application).sendBroadcast(Intent("login_token_timeout"))
                return null
            }
            if (resp!=null && resp.isFailed()){
                throw ApiException(-1001, resp.msg)
            }
            return resp?.data
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }

    }

    private fun isTokenExpired(response: Response): Boolean {
        try {
            // A null body fails the !! and is caught, so it counts as not expired. The same holds
            // for text Gson cannot parse.
            val source = response.body!!.source()
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val charset = Charset.forName("UTF-8")
            // Reading from a clone leaves the buffered bytes in place, so the caller can still
            // read the whole body.
            val bodyString = buffer.clone().readString(charset)
            val baseResponse = Gson().fromJson(bodyString, BaseResponse::class.java)
            if (10010 == baseResponse.code
                || 988 == baseResponse.code
                || 50000 == baseResponse.code
            ) {
                return true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

}
