/*
 * Backs a discover tab: it loads topic categories and a cursor-paged topic feed into
 * SingleLiveData, subscribes and unsubscribes topics, and reports a user behavior event. Each
 * public method builds a parameter map, runs the HomeRepository call inside safeApiCall or
 * launchUI, and then publishes the result. A failed load publishes null, so observers must handle
 * null as well as data. After a subscription change, the caller's TopicInfo is updated in place,
 * the change is signalled through subscriptionStatus, and a local broadcast is sent so other
 * screens can update the same topic.
 */
package com.vallatix.main.viewmodel

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.common.model.SearchTopicResponseData
import com.vallatix.common.model.SubTopicCategory
import com.vallatix.common.model.TopicInfo
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.livedata.SingleLiveData
import com.vallatix.framework.toast.TipsToast
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TabDiscoverViewModel : BaseViewModel() {

    /**
     * Created on first use and then shared by every request from this ViewModel.
     */
    val homeRepository by lazy {
        HomeRepository()
    }

    val topicCategoryListLiveData: SingleLiveData<MutableList<SubTopicCategory>?> = SingleLiveData()
    val topicFeedListLiveData: SingleLiveData<SearchTopicResponseData?> = SingleLiveData()

    /**
     * Holds the list position of the item whose subscription just changed, or -1 when subscribing
     * fails with error code 300008.
     */
    val subscriptionStatus: SingleLiveData<Int> = SingleLiveData()

    fun getTopicCategory() {
        // GlobalScope is not tied to this ViewModel, so the request can still complete after the
        // screen is gone.
        GlobalScope.launch(Dispatchers.Main) {
            safeApiCall(
                errorBlock = { _, message ->
                    MainScope().launch {
                        TipsToast.showTips(message)
                        topicCategoryListLiveData.value = null
                    }
                }
            ) {
                val topicCategory = homeRepository.getTopicCategory()
                MainScope().launch {
                    // An empty category list arrives as an empty list, while a null response or a
                    // null field arrives as null, the same value the error path posts.
                    topicCategoryListLiveData.value = topicCategory?.topic_categories?.toMutableList()
                }
            }
        }

    }

    /**
     * The cursor and categoryId are passed through unchanged to the repository as "cursor" and
     * "category".
     */
    fun getTopicsFeedList(cursor: String, categoryId: Int) {

        val params: MutableMap<String, Any> = mutableMapOf()
        params["cursor"] = cursor
        params["category"] = categoryId

        GlobalScope.launch(Dispatchers.Main) {
            safeApiCall(
                errorBlock = { _, _ ->
                    topicFeedListLiveData.value = null
                }
            ) {
                val topicFeedList = homeRepository.getTopicFeedList(params)
                // Unlike getTopicCategory, both this value and the error value are assigned
                // directly in the launched coroutine, without a MainScope wrapper.
                topicFeedListLiveData.value = topicFeedList
            }
        }
    }

    fun upsertSubTopic(item: TopicInfo, position: Int) {

        val params: MutableMap<String, Any> = mutableMapOf()
        params["topic_id"] = item.topic_id
        launchUI(
            errorBlock = { errorCode, errorMsg ->
                // 300008 is reported through subscriptionStatus instead of a toast
                if (errorCode == 300008) {
                    subscriptionStatus.value = -1
                } else {
                    TipsToast.showTips(errorMsg)
                }
            }
        ) {
            val subscribeInfo = homeRepository.upsertSubTopic(params)
            // This changes the caller's object itself, so an observer of subscriptionStatus can
            // redraw the row at position from the same list.
            item.has_subscribe = true
            subscriptionStatus.value = position
            // The extra is the topic_id, which the receivers compare with their topics' ids.
            // Receivers must register this exact action string.
            LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(
                Intent("action_topic_subscribe").putExtra(
                    "topicId",
                    item.topic_id
                )
            )
        }

    }

    /**
     * Mirrors upsertSubTopic, but every error is shown as a toast, and subscriptionStatus is never
     * set to -1.
     */
    fun delSubTopic(item: TopicInfo, position: Int) {

        val params: MutableMap<String, Any> = mutableMapOf()
        params["topic_id"] = item.topic_id
        launchUI(
            errorBlock = { _, errorMsg ->
                TipsToast.showTips(errorMsg)
            }
        ) {
            // The response is ignored, because reaching the next line already means the call
            // succeeded.
            homeRepository.delSubTopic(params)
            item.has_subscribe = false
            subscriptionStatus.value = position
            // As for subscribe, this extra is the topic_id, and receivers must register this exact
            // action string.
            LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(
                Intent("action_topic_unsubscibe").putExtra(
                    "topicId",
                    item.topic_id
                )
            )
        }

    }

    /**
     * Fire-and-forget: the empty errorBlock discards failures, and no LiveData is updated.
     */
    fun reportArticleUserBehavior(entryId: String, entryType: Int) {
        val params: MutableMap<String, Any> = mutableMapOf()
        val itemDetail = mutableMapOf<String, Any>()
        itemDetail["entry_id"] = entryId
        itemDetail["entry_type"] = entryType
        // The payload is a one-element list, for example [{entry_id: "abc", entry_type: 2}].
        params["item_list"] = listOf(itemDetail)
        params["behavior_type"] = 8
        params["behavior_value"] = "1"
        // timestamp in seconds
        params["behavior_time"] = System.currentTimeMillis() / 1000
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                errorBlock = { _, _ ->
                }
            ) {
                homeRepository.reportUserBehaviorReq(params)
            }
        }
    }
}
