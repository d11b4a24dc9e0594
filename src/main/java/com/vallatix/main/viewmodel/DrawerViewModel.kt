/*
 * Fetches a user's subscribed-topic lists and permissions through HomeRepository and publishes the
 * results to LiveData fields that observers watch. Each method builds a request body map and runs
 * the repository call on the IO dispatcher inside safeApiCall. It then assigns the result to a
 * LiveData field from MainScope. The repository is created on first use and shared by both calls.
 */
package com.vallatix.main.viewmodel

import com.vallatix.common.model.GetUserPermissionRespData
import com.vallatix.common.model.GetUserSubTopicListRespData
import com.vallatix.framework.livedata.SingleLiveData
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DrawerViewModel : BaseViewModel() {
    val homeRepository: HomeRepository by lazy { HomeRepository() }

    /**
     * Receives results only when querySubType is 0.
     */
    val usrSubcTopicListLiveData = SingleLiveData<GetUserSubTopicListRespData>()
    /**
     * Receives results only when querySubType is 2.
     */
    val usrSubcTopicPauseListLiveData = SingleLiveData<GetUserSubTopicListRespData>()
    val userPermissionRespLiveData = SingleLiveData<GetUserPermissionRespData>()


    /**
     * querySubType is sent as query_sub_type. Any value other than 0 or 2 still makes the request
     * but publishes nothing.
     */
    fun getUserSubTopicList(querySubType: Int) {
        val bodyMap: MutableMap<String, Any> = mutableMapOf()
        bodyMap["query_sub_type"] = querySubType
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                { _, _ -> },
                responseBlock = {
                    val data = homeRepository.getUserSubTopicList(bodyMap)
                    MainScope().launch {
                        // 0 posts to the subscribed list, 2 to the paused list
                        if (querySubType == 0) {
                            usrSubcTopicListLiveData.value = data as GetUserSubTopicListRespData?
                        } else if (querySubType == 2) {
                            usrSubcTopicPauseListLiveData.value = data as GetUserSubTopicListRespData?
                        }
                    }
                },
            )
        }
    }


    fun getUserPermission() {
        // Left empty, so the permission request carries no parameters.
        val bodyMap: MutableMap<String, Any> = mutableMapOf()
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                { _, _ -> },
                responseBlock = {
                    val data = homeRepository.getUserPermission(bodyMap)
                    MainScope().launch {
                        // Assigned from MainScope so observers get the value on the main thread
                        // rather than the IO worker.
                        userPermissionRespLiveData.value = data
                    }
                },
            )
        }
    }

}
