/*
 * Backs the invitation-code flow: each of the three public methods builds a request map keyed by
 * the current user's uid, runs a repository call inside safeApiCall on the main dispatcher, and
 * reports the outcome through its own SingleLiveData field. Every failure handler shows the server
 * message as a tip. The methods share only the lazily created repository.
 */
package com.vallatix.login.invitation

import com.vallatix.common.model.GetUserInviteStatusRespData
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.livedata.SingleLiveData
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.login.LoginRepository
import com.vallatix.network.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitationCodeViewModel : BaseViewModel() {

    /**
     * Created on first access, so no repository exists until a request or outside reader needs it.
     */
    val loginRepository: LoginRepository by lazy { LoginRepository() }
    val joinedQueueLiveData = SingleLiveData<Boolean>()
    val getUserInviteStatusLiveData = SingleLiveData<GetUserInviteStatusRespData>()
    val bindInviteCodeResult = SingleLiveData<Boolean>()
    /**
     * 加入排队
     */
    fun joinInviteQueue() {
        val map = LinkedHashMap<String, Any>()
        // With no user info the uid falls back to an empty string, and that is still sent as
        // user_id.
        val uid = UserServiceProvider.getUserService().getUserInfo()?.uid ?: ""
        map["user_id"] = uid
        // Main dispatcher because setting LiveData.value must happen on the main thread.
        // viewModelScope is cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            safeApiCall({ code, msg ->
                TipsToast.showTips(msg)
                // A failure callback with code 20000 is still reported as joined: code 20000 gives
                // true, and any other code gives false.
                joinedQueueLiveData.value = code == 20000

            }) {
                loginRepository.joinInviteQueue(map)
                joinedQueueLiveData.value = true
            }
        }

    }

    /**
     * 排队状态
     */
    fun getInviteQueueStatus() {
        val map = LinkedHashMap<String, Any>()
        val uid = UserServiceProvider.getUserService().getUserInfo()?.uid ?: ""
        map["user_id"] = uid
        viewModelScope.launch(Dispatchers.Main) {
            // On failure nothing is posted, so observers keep whatever status they last received.
            safeApiCall({ code, msg ->
                TipsToast.showTips(msg)
            }) {
                var data = loginRepository.getUserInviteStatus(map)
                getUserInviteStatusLiveData.value = data
            }
        }

    }

    /**
     * 验证邀请码
     */
    fun bindInviteCode(inviteCode: String) {
        val map = LinkedHashMap<String, Any>()
        val uid = UserServiceProvider.getUserService().getUserInfo()?.uid ?: ""
        map["user_id"] = uid
        map["invite_code"] = inviteCode
        viewModelScope.launch(Dispatchers.Main) {
            // Failures show a tip and set bindInviteCodeResult to false.
            safeApiCall({ code, msg ->
                TipsToast.showTips(msg)
                bindInviteCodeResult.value = false
            }) {
                var data = loginRepository.bindInvite(map) as Map<String, Any>
                // A missing or non-Boolean "valid" entry counts as false.
                bindInviteCodeResult.setValue(data["valid"] as? Boolean ?:false)
                // The key includes the uid, so each user's result is stored separately; an empty
                // uid gives the key "bindInviteCode".
                SPStorageUtil.getInstance().putBooleanValueBySP("bindInviteCode$uid", data["valid"] as? Boolean ?:false)
            }
        }
    }
}
