/*
 * Passes each request through unchanged. When the URL contains "user/login" or "user/register" and
 * the response has set-cookie headers, it encodes them through CookiesManager and stores them,
 * where HeaderInterceptor later reads them back as the Cookie header.
 */
package com.vallatix.network.interceptor

import com.vallatix.framework.log.LogUtil
import com.vallatix.network.manager.CookiesManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Cookie interceptor
 *  </p>
 * Saves the cookies returned by the login and register requests.
 *  </p>
 * */
class CookiesInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        // 拦截请求
        val request = chain.request()
        // 拿到新的请求
        val newBuilder = request.newBuilder().build()
        // 执行该请求
        val response = chain.proceed(newBuilder)

        val urlString = request.url.toString()
        val host = request.url.host
        // 判断是否是登陆和注册接口
        if (urlString.contains("user/login") || urlString.contains("user/register")) {
            // Without set-cookie headers nothing is saved, and whatever CookiesManager already
            // holds is left untouched.
            if (response.headers("set-cookie").isNotEmpty()){
                // 获取 cookie
                val headers = response.headers("set-cookie")
                // 保存 cookie
                val encodeCookie = CookiesManager.encodeCookie(headers)
                CookiesManager.saveCookies(encodeCookie)
                LogUtil.e("CookiesInterceptor:cookies:$headers")
            }
        }
        return response
    }
}
