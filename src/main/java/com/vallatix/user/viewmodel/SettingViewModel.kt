/*
 * A view model that loads the user's settings and saves translation settings through the
 * repository, publishing results as LiveData. Loading settings shows a loading indicator and hides
 * it on both the success and error paths. A translation update reports true on success, or false
 * plus a toast on error.
 */
package com.vallatix.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.vallatix.common.model.UserSettingInfo
import com.vallatix.framework.toast.TipsToast
import com.vallatix.network.viewmodel.BaseViewModel
import com.vallatix.user.net.UserLibraryRepository

class SettingViewModel : BaseViewModel() {
    val repository by lazy {
        UserLibraryRepository()
    }

    //更新语言偏好设置
    val updateTranslateSettingReuslt = MutableLiveData<Boolean>()
    val userSettingReuslt = MutableLiveData<UserSettingInfo>()


    fun getUserSetting() {
        // No parameters are added, so the request is sent with an empty map.
        val params = mutableMapOf<String, Any>()
        showLoading()
        launchUI(errorBlock = { _, msg ->
            TipsToast.showTips(msg)
            hideLoading()
        }, block = {
            val response: UserSettingInfo? = repository.getUserSetting(params)
            hideLoading()
            userSettingReuslt.setValue(response as UserSettingInfo)
        })
    }

    /**
     * 更新设置
     **/
    fun updateTranslateSetting(bodyMap: Map<String, Any>) {
        // Unlike getUserSetting, this shows no loading indicator; only the boolean result and the
        // error toast reach the UI.
        launchUI(errorBlock = { _, msg ->
            updateTranslateSettingReuslt.setValue(false)
            TipsToast.showTips(msg)
        }, block = {
            repository.updateTranslateSetting(bodyMap)
            updateTranslateSettingReuslt.setValue(true)
        })
    }
}
