/*
 * Builds Retrofit services. One shared OkHttpClient, created on first use with 15-second timeouts
 * and the header, token and cookie interceptors, backs one Retrofit per base URL, cached in a
 * concurrent map. Each create call builds a new service proxy from the cached Retrofit, and the
 * single-argument overload targets BASE_URL.
 */
package com.vallatix.network.manager

import com.vallatix.network.constant.BASE_URL
import com.vallatix.network.interceptor.CookiesInterceptor
import com.vallatix.network.interceptor.HeaderInterceptor
import com.vallatix.network.interceptor.TokenInterceptor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求管理
 * 所有域名共用一个OkHttpClient，每个域名一个Retrofit实例
 */
object HttpManager {

    private val retrofitMap = ConcurrentHashMap<String, Retrofit>()

    /**
     * 拦截器顺序：先加公共请求头，TokenInterceptor在其后，刷新token后替换的请求头不会被覆盖
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(CookiesInterceptor())
            .build()
    }

    /**
     * 创建指定域名的接口服务，域名需以"/"结尾
     */
    fun <T> create(host: String, serviceClass: Class<T>): T {
        // Under a race, getOrPut on a ConcurrentHashMap may run the builder twice, but only one
        // Retrofit is kept for the host.
        val retrofit = retrofitMap.getOrPut(host) {
            Retrofit.Builder()
                .baseUrl(host)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit.create(serviceClass)
    }

    /**
     * 创建基础域名的接口服务
     */
    fun <T> create(serviceClass: Class<T>): T {
        return create(BASE_URL, serviceClass)
    }
}
