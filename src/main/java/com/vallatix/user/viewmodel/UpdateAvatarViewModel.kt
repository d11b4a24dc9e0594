/*
 * Sends an avatar change (icon type and icon) through UserLibraryRepository and publishes the
 * resulting icon on userInfoUpdateLiveData. The loading flag on the shared UI state is raised
 * before the request and lowered on every exit path. An empty string is posted both when the
 * request handler fires and when the response cannot be converted.
 */
package com.vallatix.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.vallatix.framework.toast.TipsToast
import com.vallatix.network.viewmodel.BaseViewModel
import com.vallatix.network.viewmodel.UiState
import com.vallatix.user.model.UpdateUserInfo
import com.vallatix.user.net.UserLibraryRepository
import com.google.gson.Gson

import java.util.LinkedHashMap

class UpdateAvatarViewModel : BaseViewModel(){
    private val userRepository  by lazy { UserLibraryRepository() }
    val userInfoUpdateLiveData = MutableLiveData<String>()

    /**
     * postValue lets this be called from any thread; LiveData delivers the new state on the main
     * thread.
     */
    private fun changeShowLoadingState(show: Boolean){
        _uiState.postValue(UiState(showLoading = show))
    }

    fun updateUserInfo(iconType : String, icon: String) {
        val param = LinkedHashMap<String, Any>()
        param["icon_type"] = iconType
        param["icon"] = icon

        changeShowLoadingState(true)

        // The first lambda receives a message, which is shown as a toast after the loading flag is
        // cleared and an empty result is posted.
        launchUI({ _, message ->
            changeShowLoadingState(false)
            userInfoUpdateLiveData.value = ""
            TipsToast.showTips(message)
        }) {
            val data = userRepository.updateUserInfo(param)
            try {
                val gson = Gson()
                // Serialising the response and parsing it back maps it onto UpdateUserInfo
                // whatever its declared type; a mismatched shape throws into the catch below.
                val json = gson.toJson(data)
                val info = gson.fromJson(json, UpdateUserInfo::class.java)
                changeShowLoadingState(false)
                userInfoUpdateLiveData.value = info.icon
            }catch (e: Exception){
                changeShowLoadingState(false)
                userInfoUpdateLiveData.value = ""
            }
        }
    }
}
