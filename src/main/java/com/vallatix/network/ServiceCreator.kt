/*
 * Builds API service instances by handing a host and an interface class to HttpManager.create. The
 * class-only and reified overloads use baseUrl, which starts as PUB_URL.
 */
package com.vallatix.network

import com.vallatix.network.constant.PUB_URL
import com.vallatix.network.manager.HttpManager

object ServiceCreator {

    private var baseUrl: String = PUB_URL

    fun <T> create(urlHost: String, serviceClass: Class<T>): T {
        return HttpManager.create<T>(urlHost, serviceClass)
    }

    fun <T> create(serviceClass: Class<T>): T {
        return create<T>(baseUrl, serviceClass)
    }

    inline fun <reified T> create(): T = create(T::class.java)

}
