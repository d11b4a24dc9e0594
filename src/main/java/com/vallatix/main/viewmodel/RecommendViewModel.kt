/*
 * Loads topic subscriptions and article feeds for the home screen, reports article likes and
 * dislikes, and publishes each result through LiveData that the UI observes. Each request method
 * builds a map of request fields and calls HomeRepository through safeApiCall or launchUI from
 * BaseViewModel. Most work runs on GlobalScope with Dispatchers.IO, and the LiveData writes are
 * moved to the main thread through MainScope, because LiveData.setValue must run there. In the
 * safeApiCall methods, a failure writes null so that observers can tell an error from data.
 * Subscribing and unsubscribing also change the given TopicInfo in place and send a local
 * broadcast.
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

class RecommendViewModel : BaseViewModel() {

    /**
     * Created on the first request, then shared by every later call.
     */
    val homeRepository by lazy { HomeRepository() }

    /**
     * Null after a failed request, so observers must handle null as well as data.
     */
    val usrSubcTopicListLiveData = MutableLiveData<GetUserSubTopicListRespData>()

    val allTopicFeedListLiveData = MutableLiveData<AllTopicFeedRespData>()

    val allRecommendFeedListLiveData = MutableLiveData<RecommendRespData>()

    /** Feed requests made so far; only the latest one's answer reaches allRecommendFeedListLiveData. */
    private var feedRequestCount = 0

    /**
     * Shared by likeArticle and reportArticleUserBehavior. The "behavior_type" entry (4 or 5)
     * tells an observer which of them produced the value, and only the like map carries "is_like".
     */
    val reportUserBehaviorLiveData = MutableLiveData<Map<String, Any>?>()
    /**
     * Holds the position the caller passed for the item that changed, or -1 when subscribing fails
     * with code 300008.
     */
    val subscriptionStatus: SingleLiveData<Int> = SingleLiveData()

    /**
     * querySubType is sent as-is under "query_sub_type".
     */
    fun getUserSubTopicList(querySubType: Int) {
        var request = mutableMapOf<String, Any>()
        request["query_sub_type"] = querySubType
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                { _, _ ->
                    MainScope().launch {
                        // The error callback clears the value on the main thread.
                        usrSubcTopicListLiveData.value = null
                    }
                },
                {
                    var getUserSubTopicListRespData = homeRepository.getUserSubTopicList(request)

                    MainScope().launch {
                        usrSubcTopicListLiveData.value = getUserSubTopicListRespData as GetUserSubTopicListRespData
                    }
                })
        }
    }

    /**
     * 所有话题的文章信息流
     */
    fun getAllTopicFeedList(sort_type: Int, cursor: String) {
        // The cursor here is a String and goes to the server unchanged, while getRecommendFeed
        // takes an Int cursor.
        var request = mutableMapOf<String, Any>()
        request["sort_type"] = sort_type
        request["cursor"] = cursor
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                { _, _ ->
                    MainScope().launch {
                        allTopicFeedListLiveData.value = null
                    }
                },
                {
                    var allTopicFeedRespData = homeRepository.getAllTopicFeedList(request)

                    MainScope().launch {
                        allTopicFeedListLiveData.value = allTopicFeedRespData as AllTopicFeedRespData
                    }
                })
        }
    }

    /**
     * 文章喜欢埋点信息
     */
    fun likeArticle(entryId: String, entryType: Int, isLike: Boolean) {
        var request = mutableMapOf<String, Any>()
        request["item_list"] = listOf(mapOf("entry_id" to entryId, "entry_type" to entryType))
        // This method always sends 4, and reportArticleUserBehavior sends 5. The like state itself
        // travels as "1" or "0" in behavior_value.
        request["behavior_type"] = 4
        request["behavior_value"] = if (isLike) "1" else "0"
        // Whole seconds. For example, 1700000000123 ms becomes 1700000000.
        request["behavior_time"] = System.currentTimeMillis() / 1000
        // Unlike the other safeApiCall methods, this one launches on Dispatchers.Main, so both
        // callbacks set LiveData directly without MainScope.
        GlobalScope.launch(Dispatchers.Main) {
            safeApiCall(
                { _, _ ->
                    TipsToast.showTips("网络异常，请稍后再试")
                    // The toast appears first, then observers receive null.
                    reportUserBehaviorLiveData.value = null
                },
                {
                    homeRepository.reportUserBehaviorReq(request)
                    // Posted only after reportUserBehaviorReq returns without failing. The is_like
                    // entry lets the observer update the like state of entry_id.
                    reportUserBehaviorLiveData.value = mapOf(
                        "entry_id" to entryId,
                        "is_like" to isLike,
                        "behavior_type" to 4
                    )
                })
        }
    }

    /**
     * 文章不感兴趣上报用户行为
     */
    fun reportArticleUserBehavior(entryId: String, entryType: Int, feedbackStr: String) {
        var request = mutableMapOf<String, Any>()
        request["item_list"] = listOf(mapOf("entry_id" to entryId, "entry_type" to entryType))
        request["behavior_type"] = 5
        // Wraps the reason as JSON text. For example, feedbackStr "spam" gives {"reason":"spam"},
        // which is sent as a string.
        val behaviorValue = Gson().toJson(mapOf("reason" to feedbackStr))
        request["behavior_value"] = behaviorValue
        request["behavior_time"] = System.currentTimeMillis() / 1000
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                { _, _ ->
                    MainScope().launch {
                        reportUserBehaviorLiveData.value = null
                    }
                },
                {
                    homeRepository.reportUserBehaviorReq(request)
                    MainScope().launch {
                        reportUserBehaviorLiveData.value =
                            mapOf("entry_id" to entryId, "behavior_type" to 5)
                    }
                })
        }
    }

    /**
     * Pages are fixed at 10 items, and the caller's cursor and sessionId go out unchanged.
     */
    fun getRecommendFeed(scene: Int, cursor: Int, sessionId: String) {
        val request = mutableMapOf<String, Any>()
        request["scene"] = scene
        request["cursor"] = cursor
        request["limit"] = 10
        request["session_id"] = sessionId
        // A page still on its way when a newer request goes out (a pull to refresh) is dropped, so
        // the feed never takes it for the refreshed first page.
        val feedRequest = ++feedRequestCount
        GlobalScope.launch(Dispatchers.IO) {
            safeApiCall(
                { _, _ ->
                    MainScope().launch {
                        // A failed request that a newer one has replaced leaves the feed untouched
                        // instead of clearing it.
                        if (feedRequest == feedRequestCount) allRecommendFeedListLiveData.value = null
                    }
                },
                {
                    val recommendRespData = homeRepository.getRecommendFeed(request)

                    MainScope().launch {
                        // Trace: call A takes number 1, then a refresh takes 2. When A's page
                        // arrives, 1 != 2, so it is discarded, and only the refresh's page is
                        // posted.
                        if (feedRequest == feedRequestCount) allRecommendFeedListLiveData.value = recommendRespData as RecommendRespData
                    }
                }
            )
        }
    }
    /**
     * Error code 300008 sets subscriptionStatus to -1 and shows the message. Any other code shows
     * the message only.
     */
    fun upsertSubTopic(item: TopicInfo, position: Int) {
        val request = mutableMapOf<String, Any>()
        request["topic_id"] = item.topic_id
        launchUI(
            { code, msg ->
                if (code == 300008) {
                    subscriptionStatus.value = -1
                    TipsToast.showTips(msg)
                } else
                    TipsToast.showTips(msg)
            },
            {
                val upsertUserSubTopicResponseData = homeRepository.upsertSubTopic(request)
                // Changes the caller's TopicInfo before posting the position, so an observer that
                // redraws that position reads the new state.
                item.has_subscribe = true
                subscriptionStatus.value = position
                // The receiver must register this exact action string. The "topicId" extra carries
                // the topic_id, as the unsubscribe broadcast does under the same key.
                LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                    .sendBroadcast(
                        Intent("action_topic_subscribe").putExtra(
                            "topicId",
                            item.topic_id
                        )
                    )

            }
        )
    }

    /**
     * On failure, only a toast is shown: subscriptionStatus and item keep their values.
     */
    fun delSubTopic(item: TopicInfo, position: Int) {
        val request = mutableMapOf<String, Any>()
        request["topic_id"] = item.topic_id
        launchUI(
            { _, msg ->
                TipsToast.showTips(msg)
            },
            {
                homeRepository.delSubTopic(request)
                item.has_subscribe = false
                subscriptionStatus.value = position
                // Uses a different action string from upsertSubTopic, so a receiver must register
                // both actions to hear subscribe and unsubscribe events.
                LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
                    .sendBroadcast(Intent("action_topic_unsubscibe").putExtra("topicId", item.topic_id))
            }
        )
    }

}
