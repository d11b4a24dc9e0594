/*
 * Runs three splash-screen network calls, each launched on the IO dispatcher in GlobalScope and
 * wrapped in safeApiCall, which takes an error callback first and the request block second. Only
 * getShownGuideStatus reports a result, through shownLiveData, which always receives a string: the
 * status value, or an empty string on failure or a null status.
 */
package com.vallatix.main.ui.splash

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.livedata.SingleLiveData
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    val homeRepository by lazy {
        HomeRepository()
    }

    val shownLiveData = SingleLiveData<String>()

    fun refreshToken() {
        try {
            // Without stored user info there is nothing to refresh, so no request is made.
            if (UserServiceProvider.getUserService().getUserInfo() == null) {
                return
            }
            GlobalScope.launch(Dispatchers.IO) {
                safeApiCall({ _, _ ->

                }, {
                    val user = HomeRepository().refreshToken()
                    // A returned user replaces the stored one; a null result leaves it unchanged.
                    user?.let {
                        UserServiceProvider.saveUserInfo(it, false)
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    fun getShownGuideStatus() {
        val bodyMap = LinkedHashMap<String, Any>()
        bodyMap["report_type"] = 16000
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ ->
                MainScope().launch {
                    shownLiveData.value = ""
                }
            }, {
                val status = homeRepository.getStatus(bodyMap)
                // Both callbacks set the value from a main-thread coroutine rather than from the
                // IO one.
                MainScope().launch {
                    shownLiveData.value = status?.value ?: ""
                }
            })
        }
    }

    fun reportSplashUserBehavior() {
        val bodyMap = LinkedHashMap<String, Any>()
        val list = ArrayList<String>()
        bodyMap["item_list"] = list
        bodyMap["behavior_type"] = 9
        bodyMap["behavior_value"] = "1"
        // Seconds, not milliseconds: 1700000000123 / 1000 gives 1700000000.
        bodyMap["behavior_time"] = System.currentTimeMillis() / 1000
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ ->

            }, { homeRepository.reportUserBehaviorReq(bodyMap) })
        }
    }


}
