/*
 * Wraps the user-account, feedback, file-upload and settings API calls for the main module. Each
 * suspend method passes a single ApiInterface call to BaseRepository.requestResponse and returns
 * whatever that wrapper yields. Three clients are built from the same interface against LOGIN_URL,
 * BASE_URL and PUB_URL, and each method is bound to exactly one of them.
 */
package com.vallatix.main.repository

import com.vallatix.common.model.UploadFileData
import com.vallatix.common.model.UserSettingInfo
import com.vallatix.network.ServiceCreator
import com.vallatix.network.api.ApiInterface
import com.vallatix.network.constant.BASE_URL
import com.vallatix.network.constant.LOGIN_URL
import com.vallatix.network.constant.PUB_URL
import com.vallatix.network.repository.BaseRepository
import okhttp3.MultipartBody

class UserLibraryRepository:BaseRepository(){

    /**
     * Client for the login host; only updateUserInfo goes through it.
     */
    private val userService = ServiceCreator.create(LOGIN_URL,ApiInterface::class.java)

    private val service = ServiceCreator.create(BASE_URL, ApiInterface::class.java)

    /**
     * Client for the PUB_URL host; only uploadFile goes through it.
     */
    private val uploadService = ServiceCreator.create(PUB_URL, ApiInterface::class.java)

    //更新用户信息
    suspend fun updateUserInfo(body: Map<String, Any>) = requestResponse {
        userService.updateUserInfo(body)
    }

    //提交反馈
    suspend fun submitFeedback(body: Map<String, Any>) = requestResponse {
        service.submitFeedback(body)
    }

    //上传文件
    suspend fun uploadFile(part: MultipartBody.Part,fileName:String,fileType:Int): UploadFileData? = requestResponse {
        // Only the part and fileType are sent in the request.
        uploadService.uploadFile(part,fileType)
    }

    //获取用户设置
    suspend fun getUserSetting(body: Map<String, Any>): UserSettingInfo? = requestResponse {
        service.getUserSetting(body)
    }

    //切换翻译配置
    suspend fun updateTranslateSetting(body: Map<String, Any>) = requestResponse {
        service.updateTranslateSetting(body)
    }

}
