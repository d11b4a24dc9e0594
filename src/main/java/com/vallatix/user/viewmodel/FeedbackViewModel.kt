/*
 * A view model that runs feedback-related repository calls through launchUI and exposes each
 * result as LiveData. Feedback submission reports true or false. A file upload reports the
 * returned URL, or an empty string on error. The support QR code request reports the code's URL.
 * Errors in that request leave its LiveData unchanged.
 */
package com.vallatix.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.vallatix.common.model.UploadFileData
import com.vallatix.framework.toast.TipsToast
import com.vallatix.network.viewmodel.BaseViewModel
import com.vallatix.user.net.UserLibraryRepository

import java.io.File
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel : BaseViewModel() {
    val repository by lazy {
        UserLibraryRepository()
    }

    /**
     * Set to true once submitFeedback's request returns, and to false when its error block runs.
     */
    val feedbackReuslt = MutableLiveData<Boolean>()

    //上传反馈文件结果
    val uploadFielLiveData = MutableLiveData<String>()
    val kefuQrcodeInfoLiveData = MutableLiveData<String>()

    fun submitFeedback(bodyMap: Map<String, Any>) {
        launchUI(errorBlock = { _, msg ->
            feedbackReuslt.setValue(false)
            TipsToast.showTips(msg)

        }, block = {
            repository.submitFeedback(bodyMap)
            feedbackReuslt.setValue(true)
        })
    }

    /**
     * 是否符合手机规则
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // For example, "13812345678" matches: 1, then a digit from 3 to 9, then nine more digits,
        // eleven in all. "12812345678" fails on its second digit. matches() requires the whole
        // string to fit.
        val phoneRegex = "^1[3-9]\\d{9}$"
        val pattern: Pattern = Pattern.compile(phoneRegex)
        val matcher: Matcher = pattern.matcher(phoneNumber)
        return matcher.matches()
    }

    /**
     * 获取反馈图片的URL地址
     */
    fun uploadFile(file: File, fileName: String, fileType: Int) {
        // Observers get "" on error. On success they get data?.oss_url, which is null when the
        // repository returns no data.
        launchUI(errorBlock = { _, _ ->
            uploadFielLiveData.setValue("")
        }, block = {
            //将图片数据转化为MultipartBodyPart使用以添加到网络请求中
            val part = filesToMultipartBodyPart(file, fileName)
            val data: UploadFileData? = repository.uploadFile(part, fileName, fileType)
            uploadFielLiveData.setValue(data?.oss_url)
        })
    }


    //将文件转换成MultipartBody.Part
    private fun filesToMultipartBodyPart(file: File, fileName: String): MultipartBody.Part {
        // Sends the file under form field "content" with the caller's fileName, typed image/jpeg
        // whatever the file's real format.
        return MultipartBody.Part.createFormData(
            "content",
            fileName,
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
    }


    //将多个文件转换成MultipartBody.Part列表
    fun filesToMultipartBodyParts(files: List<File>): List<MultipartBody.Part> {
        // Pre-sized to the input list; an empty list returns an empty list. Each part uses the
        // file's own name.
        val parts: MutableList<MultipartBody.Part> = ArrayList(files.size)
        for (file in files) {
            val requestBody: RequestBody =
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            val part: MultipartBody.Part =
                MultipartBody.Part.createFormData("content", file.name, requestBody)
            parts.add(part)
        }
        return parts
    }

    /**
     * 获取客服二维码
     * * qr_code_type  int 二维码类型，1-客服
     */
    fun getKefuQrCode() {
        val params = mutableMapOf<String, Any>()
        // Per the doc comment above, type 1 means the customer-service code.
        params["qr_code_type"] = 1
        // The empty error block means a failed request posts nothing to kefuQrcodeInfoLiveData.
        launchUI(errorBlock = { _, _ ->

        }, block = {
            val response = repository.getKefuQrCode(params) as Map<String, String>
            kefuQrcodeInfoLiveData.setValue(response["qr_code_url"] ?: "")
        })
    }
}
