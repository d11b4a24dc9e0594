/*
 * Fetches app update info, the user's subscribed topics and A/B test settings through a lazily
 * created HomeRepository, and binds the anonymous login and the push registration id. Most
 * requests run on Dispatchers.IO in GlobalScope, so they are not cancelled when the ViewModel is
 * cleared. Results reach the UI through two LiveData fields set on the main thread, a local
 * user-status broadcast, or the "abtest_info" preference.
 */
package com.vallatix.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.common.model.AbTestRespData
import com.vallatix.common.model.AppVersion
import com.vallatix.common.model.GetUserSubTopicListRespData
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.welvinex.push.PushManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : Main页面业务viewModel
 * </pre>
 */
class MainViewModel : BaseViewModel() {
    val appVersionInfoLiveData = MutableLiveData<AppVersion?>()
    /**
     * Built on the first call that touches it, so no repository exists until a request is made.
     */
    val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }
    val usrSubcTopicListLiveData = MutableLiveData<GetUserSubTopicListRespData>()

    /**
     * 请求APP版本更新信息
     */
    fun requestAppUpdateInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            // The error callback is empty, so a failed request leaves appVersionInfoLiveData
            // unchanged.
            safeApiCall({ _, _ -> }) {
                val reqContentMap = mutableMapOf<String, Any>()
                reqContentMap["os_type"] = 2
                val appVersionInfo = homeRepository.getLatestAppVersion(reqContentMap)
                // LiveData.value may only be set on the main thread, so the IO coroutine hands the
                // result to a main-thread coroutine.
                MainScope().launch {
                    // A null response or a null app_version publishes null to observers.
                    appVersionInfoLiveData.value = appVersionInfo?.app_version
                }
            }
        }
    }

    fun anonymousLoginBind() {
        val reqContentMap = mutableMapOf<String, String>()
        // The user-status broadcast is sent after a successful bind and also on failure, so
        // listeners refresh the user state either way.
        launchUI({ code, errorMsg ->
            EventTrack.getInstance().track("anonymousLoginBind_error", mapOf("error" to errorMsg.toString()))
            LocalBroadcastManager.getInstance(VallaTixAppHelper.application).sendBroadcast(Intent("action_user_status_change"))
        }) {
            homeRepository.anonymousLoginBind(reqContentMap)
            LocalBroadcastManager.getInstance(VallaTixAppHelper.application).sendBroadcast(Intent("action_user_status_change"))
        }
    }

    fun bindJiguangDevice() {
        GlobalScope.launch(Dispatchers.IO) {
            val reqContentMap = mutableMapOf<String, Any>()
            reqContentMap["reg_id"] = PushManager.getInstance().registrationId
            safeApiCall({ code, errorMsg ->
                EventTrack.getInstance().track("bindJiguangDevice_error", mapOf("code" to (code ?: -1), "error" to errorMsg.toString()))
            }) {
                homeRepository.bindJiguangDevice(reqContentMap)
            }
        }
    }

    /**
     * query_sub_type is sent exactly as passed.
     */
    fun getUserSubTopicList(querySubType: Int) {
        val reqContentMap = mutableMapOf<String, Any>()
        reqContentMap["query_sub_type"] = querySubType
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ -> }) {
                val usrSubcTopicInfo = homeRepository.getUserSubTopicList(reqContentMap)
                MainScope().launch {
                    usrSubcTopicListLiveData.value = usrSubcTopicInfo as GetUserSubTopicListRespData
                }
            }
        }
    }

    fun getAbTestInfo() {

        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ -> }) {
                val abTestRespData: Any?
                try {
                    abTestRespData=homeRepository.getABTestInfo()
                }catch (e: Exception) {
                    // If the fetch throws, the method returns early and any previously stored
                    // abtest_info is kept.
                    return@safeApiCall
                }
                try {
                    // A cast or serialization exception is swallowed, which also keeps the earlier
                    // stored value.
                    SPStorageUtil.getInstance().putStringValueBySP("abtest_info", Gson().toJson(abTestRespData as AbTestRespData))
                } catch (ignore: Exception) {
                }
            }
        }

    }
}
