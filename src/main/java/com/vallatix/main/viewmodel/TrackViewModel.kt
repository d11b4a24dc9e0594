/*
 * Sends home-feed, like, feedback and topic-subscription requests through HomeRepository and
 * publishes the results to LiveData for the UI. The fetch methods build a snake_case body map, run
 * the request on an IO coroutine inside safeApiCall, and hop back through a new MainScope
 * coroutine to post the data. On failure they post null, so observers read null as an error. The
 * subscribe methods run through launchUI, change has_subscribe on the passed TopicInfo, emit its
 * list position and send a local broadcast to other screens.
 */
package com.vallatix.main.viewmodel

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.common.model.AllTopicFeedRespData
import com.vallatix.common.model.GetUserSubTopicListRespData
import com.vallatix.common.model.RecommendRespData
import com.vallatix.common.model.TopicInfo
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.livedata.SingleLiveData
import com.vallatix.framework.toast.TipsToast
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TrackViewModel : BaseViewModel() {

    /**
     * Built on first use, so the repository is only created once a request is made.
     */
    val homeRepository: HomeRepository by lazy { HomeRepository() }

    val usrSubcTopicListLiveData = MutableLiveData<GetUserSubTopicListRespData?>()
    val allTopicFeedListLiveData = MutableLiveData<AllTopicFeedRespData?>()
    val allRecommendFeedListLiveData = MutableLiveData<RecommendRespData?>()
    val reportUserBehaviorLiveData = MutableLiveData<Map<String, Any>?>()
    /**
     * Carries the list position to refresh after a subscribe or unsubscribe, or -1 when
     * subscribing fails with code 300008.
     */
    val subscriptionStatus = SingleLiveData<Int>()

    fun getUserSubTopicList(querySubType: Int) {
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["query_sub_type"] = querySubType

        GlobalScope.launch(Dispatchers.IO) {
            // LiveData.value may only be set on the main thread, so both callbacks switch from the
            // IO coroutine through MainScope before writing.
            safeApiCall({ _, _ ->
                MainScope().launch {
                    usrSubcTopicListLiveData.value = null
                }
            }, {
                val data = homeRepository.getUserSubTopicList(bodyMap)
                MainScope().launch {
                    usrSubcTopicListLiveData.value = data as GetUserSubTopicListRespData?
                }
            })
        }
    }

    /**
     * The cursor is passed through as a string for paging; need_all is sent as false unless the
     * caller asks otherwise.
     */
    fun getAllTopicFeedList(sort_type: Int, cursor: String, needAll: Boolean = false) {
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["sort_type"] = sort_type
        bodyMap["cursor"] = cursor
        bodyMap["need_all"] = needAll

        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ ->
                MainScope().launch {
                    allTopicFeedListLiveData.value = null
                }
            }, {
                val data = homeRepository.getAllTopicFeedList(bodyMap)
                MainScope().launch {
                    allTopicFeedListLiveData.value = data as AllTopicFeedRespData?
                }
            })
        }
    }

    fun likeArticle(entryId: String, entryType: Int, isLike: Boolean) {
        val bodyMap = mutableMapOf<String, Any>()
        val list = listOf(mapOf("entry_id" to entryId, "entry_type" to entryType))
        bodyMap["item_list"] = list
        // Type 4 marks a like; the value is sent as the string "1" for like and "0" for unlike.
        bodyMap["behavior_type"] = 4
        bodyMap["behavior_value"] = if (isLike) "1" else "0"
        // The time is sent in seconds, e.g. 1700000000123 ms becomes 1700000000.
        bodyMap["behavior_time"] = System.currentTimeMillis() / 1000

        // This launch runs on the Main dispatcher, so the toast and LiveData writes need no
        // MainScope hop.
        GlobalScope.launch(Dispatchers.Main) {
            safeApiCall({ _, _ ->
                TipsToast.showTips("网络异常，请稍后再试")
                reportUserBehaviorLiveData.value = null
            }, {
                homeRepository.reportUserBehaviorReq(bodyMap)
                // Both behavior reports share one LiveData, so the emitted map carries entry_id
                // and behavior_type to tell a like result from a feedback result.
                reportUserBehaviorLiveData.value = mapOf(
                    "entry_id" to entryId,
                    "is_like" to isLike,
                    "behavior_type" to 4
                )
            })
        }
    }

    fun reportArticleUserBehavior(entryId: String, entryType: Int, feedbackStr: String){
        val bodyMap = mutableMapOf<String, Any>()
        val list = listOf(mapOf("entry_id" to entryId, "entry_type" to entryType))
        bodyMap["item_list"] = list
        bodyMap["behavior_type"] = 5
        // Here the value is a JSON string, e.g. feedbackStr "spam" becomes {"reason":"spam"}.
        bodyMap["behavior_value"] = Gson().toJson(mapOf("reason" to feedbackStr))
        bodyMap["behavior_time"] = System.currentTimeMillis() / 1000

        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ ->
                MainScope().launch {
                    reportUserBehaviorLiveData.value = null
                }
            }, {
                homeRepository.reportUserBehaviorReq(bodyMap)
                MainScope().launch {
                    reportUserBehaviorLiveData.value = mapOf(
                        "entry_id" to entryId,
                        "behavior_type" to 5
                    )
                }
            })
        }
    }

    fun getRecommendFeed(scene: Int, cursor: Int) {
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["scene"] = scene
        bodyMap["cursor"] = cursor
        // Pages are fixed at 10 items, and this cursor is an Int, unlike the String cursor of the
        // topic feed.
        bodyMap["limit"] = 10


        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall({ _, _ ->
                MainScope().launch {
                    allRecommendFeedListLiveData.value = null
                }
            }, {
                val data = homeRepository.getRecommendFeed(bodyMap)
                MainScope().launch {
                    allRecommendFeedListLiveData.value = data as RecommendRespData
                }
            })
        }
    }

    fun upsertSubTopic(item: TopicInfo, position: Int) {
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["topic_id"] = item.topic_id
        launchUI({ code, msg ->
            if (code == 300008) {
                subscriptionStatus.value = -1
            } else {
                TipsToast.showTips(msg)
            }
        }, {
            val data = homeRepository.upsertSubTopic(bodyMap)
            // The TopicInfo is changed in place, so a list holding the same object shows the new
            // state when the position is refreshed.
            item.has_subscribe = true
            // 通知页面刷新
            subscriptionStatus.value = position
            val intent = Intent("action_topic_subscribe")
            // The extra holds the subscribe_id from the response and is null when no data comes
            // back; the unsubscribe broadcast sends the topic_id instead.
            intent.putExtra("topicId", data?.subscribe_id)
            LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(intent)
        })
    }

    fun delSubTopic(item: TopicInfo, position: Int) {
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["topic_id"] = item.topic_id
        // On failure only a toast is shown; has_subscribe and subscriptionStatus stay unchanged.
        launchUI({ _, msg ->
            TipsToast.showTips(msg)
        }, {
            homeRepository.delSubTopic(bodyMap)
            item.has_subscribe = false
            // 通知页面刷新
            subscriptionStatus.value = position
            // Receivers must register this exact action string, which differs from the subscribe
            // action.
            val intent = Intent("action_topic_unsubscibe")
            intent.putExtra("topicId", item.topic_id)
            LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(intent)
        })
    }
}
