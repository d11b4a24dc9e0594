/*
 * Exposes one shared API client, created by HttpManager on first access.
 */
package com.vallatix.network.manager

import com.vallatix.network.api.ApiInterface

object ApiManager {

    val api: ApiInterface by lazy {
        HttpManager.create(ApiInterface::class.java)
    }
}
