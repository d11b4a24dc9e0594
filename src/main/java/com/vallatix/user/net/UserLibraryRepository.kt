/*
 * Wraps user-related network calls in suspend functions, each passing one ApiInterface call to the
 * inherited requestResponse. Three proxies of the same interface are built for different base
 * URLs, so the host a request reaches depends only on which proxy the method calls.
 */
package com.vallatix.user.net

import com.vallatix.network.ServiceCreator
import com.vallatix.network.api.ApiInterface
import com.vallatix.network.constant.BASE_URL
import com.vallatix.network.constant.LOGIN_URL
import com.vallatix.network.constant.PUB_URL
import com.vallatix.network.repository.BaseRepository

import okhttp3.MultipartBody

class UserLibraryRepository : BaseRepository() {

    /**
     * Each proxy is created once, when the repository is constructed; updateUserInfo is the only
     * method routed through the login host.
     */
    private val userService = ServiceCreator.create(LOGIN_URL, ApiInterface::class.java)

    private val service = ServiceCreator.create(BASE_URL, ApiInterface::class.java)
    /**
     * submitFeedback, uploadFile and getKefuQrCode all go through this proxy.
     */
    private val pubService = ServiceCreator.create(PUB_URL, ApiInterface::class.java)

    //更新用户信息
    suspend fun updateUserInfo(body: Map<String, Any>) = requestResponse { userService.updateUserInfo(body) }

    //反馈信息
    suspend fun submitFeedback(body: Map<String, Any>) = requestResponse { pubService.submitFeedback(body) }

    //上传文件
    suspend fun uploadFile(part: MultipartBody.Part, fileName: String?, fileType: Int) =
        requestResponse { pubService.uploadFile(part, fileType) }

    //用户配置
    suspend fun getUserSetting(body: Map<String, Any>) = requestResponse { service.getUserSetting(body) }

    /**
     * Shares the BASE_URL proxy with getUserSetting, so settings are read from and written to the
     * same host.
     */
    suspend fun updateTranslateSetting(body: Map<String, Any>) = requestResponse { service.updateTranslateSetting(body) }

    suspend fun getKefuQrCode(body: Map<String, Any>) = requestResponse { pubService.getKefuQrCode(body) }
}
