/*
 * Backs a naming screen with two actions, createLibraryTag and updateUserInfo. Each action puts
 * one field into a map, posts a loading UiState and calls a repository inside launchUI. On
 * success, the tag result or true goes to that action's LiveData. The first lambda given to
 * launchUI receives a code and a message. It clears loading and shows the message as a toast, and
 * on the name update it also posts false.
 */
package com.vallatix.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.vallatix.common.model.LibraryTagInfo
import com.vallatix.framework.toast.TipsToast
import com.vallatix.main.repository.MyLibraryRepository
import com.vallatix.user.net.UserLibraryRepository
import com.vallatix.network.viewmodel.BaseViewModel
import com.vallatix.network.viewmodel.UiState

open class SetNameViewModel : BaseViewModel() {

    private val repository: MyLibraryRepository by lazy {
        MyLibraryRepository()
    }

    private val userRepository:UserLibraryRepository by lazy {
        UserLibraryRepository()
    }

    val libraryTagInfoLiveData = MutableLiveData<LibraryTagInfo>()

    //修改昵称是否成功的回调
    val userInfoUpdateLiveData = MutableLiveData<Boolean>()

    fun createLibraryTag(tag: String) {
        val postParam = mutableMapOf<String, Any>()
        postParam["tag"] = tag
        changeShowLoadingState(true)
        launchUI({code, message ->
            changeShowLoadingState(false)
            TipsToast.showTips(message)
        }) {
            val libraryTagInfo = repository.createLibraryTag(postParam) as LibraryTagInfo
            libraryTagInfoLiveData.value = libraryTagInfo
            changeShowLoadingState(false)
        }
    }

    /**
     * 改变页面loading状态
     */
    private fun changeShowLoadingState(isLoading: Boolean) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread handles them, only the latest is delivered.
        _uiState.postValue(UiState(isLoading))
    }

    fun  updateUserInfo(userName: String){
        val postParam = mutableMapOf<String, Any>()
        postParam["user_name"]=userName
        changeShowLoadingState(true)
        launchUI({code, message ->
            changeShowLoadingState(false)
            userInfoUpdateLiveData.value=false
            TipsToast.showTips(message)
        }) {
            // The returned value is not read: getting past this call is what leads to true being
            // posted.
            userRepository.updateUserInfo(postParam)
            changeShowLoadingState(false)
            userInfoUpdateLiveData.value=true
        }
    }
}
