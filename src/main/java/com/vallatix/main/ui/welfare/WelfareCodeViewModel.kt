/*
 * Sends three requests keyed by the current user's uid: joining the invite queue, reading invite
 * status, and binding a welfare code. Each method builds a request map, then launches a
 * main-thread coroutine that passes an error callback and a request block to safeApiCall. Results
 * are posted to one-shot SingleLiveData fields that the UI observes.
 */
package com.vallatix.main.ui.welfare

import com.vallatix.common.model.BindWelfareCodeRespData
import com.vallatix.common.model.GetUserInviteStatusRespData
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.livedata.SingleLiveData
import com.vallatix.framework.toast.TipsToast
import com.vallatix.login.LoginRepository
import com.vallatix.network.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WelfareCodeViewModel : BaseViewModel() {

    val loginRepository: LoginRepository by lazy {
        LoginRepository()
    }

    val joinedQueueLiveData = SingleLiveData<Boolean>()

    val getUserInviteStatusLiveData = SingleLiveData<GetUserInviteStatusRespData>()

    val bindWelfareCodeResult = SingleLiveData<BindWelfareCodeRespData>()

    fun joinInviteQueue() {

        val body = LinkedHashMap<String, Any>()

        val user = UserServiceProvider.userService.getUserInfo()
        // A missing user does not skip the call; it sends an empty user_id instead.
        val uid = user?.uid ?: ""

        body["user_id"] = uid

        GlobalScope.launch(Dispatchers.Main) {
            safeApiCall({ code, msg ->
                TipsToast.showTips(msg)

                // Error path: code 20000 still posts true and any other code posts false, while
                // the message is toasted in both cases.
                if (code != 20000) {
                    joinedQueueLiveData.value = false
                } else {
                    joinedQueueLiveData.value = true
                }
            }) {
                loginRepository.joinInviteQueue(body)

                // Posted once joinInviteQueue returns; its return value is not read.
                joinedQueueLiveData.value = true
            }
        }
    }

    fun getInviteQueueStatus() {

        val body = LinkedHashMap<String, Any>()

        val user = UserServiceProvider.userService.getUserInfo()

        val uid = user?.uid ?: ""

        body["user_id"] = uid

        GlobalScope.launch(Dispatchers.Main) {
            // On error the status live data gets no value, so observers see only the toast.
            safeApiCall({ code, msg ->
                TipsToast.showTips(msg)
            }) {
                val getUserInviteStatusRespData = loginRepository.getUserInviteStatus(body)

                getUserInviteStatusLiveData.value = getUserInviteStatusRespData
            }
        }

    }

    fun verifyWelfareCode(welfareCode: String) {

        val body = LinkedHashMap<String, Any>()

        val user = UserServiceProvider.userService.getUserInfo()
        val uid = user?.uid ?: ""

        body["user_id"] = uid
        body["welfare_code"] = welfareCode

        GlobalScope.launch(Dispatchers.Main) {
            safeApiCall({ code, msg ->
                val bindWelfareCodeRespData = BindWelfareCodeRespData("", msg ?: "", false)

                bindWelfareCodeResult.value = bindWelfareCodeRespData
            }) {
                val bindWelfareCodeRespData = loginRepository.bindWelfareCode(body)

                bindWelfareCodeResult.value = bindWelfareCodeRespData
            }
        }

    }

}
