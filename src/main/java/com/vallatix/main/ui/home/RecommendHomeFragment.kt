/*
 * Shows a paged recommendation feed in a pull-to-refresh list and routes taps on articles and
 * topics to navigation, view-model actions and event tracking. A refresh resets the cursor and
 * requests page 0. Load-more and a scroll listener both request the saved cursor, and
 * requestCursor stops the same cursor from being requested twice. The feed observer in initData
 * replaces the list for page 0 or appends later pages after a short delay, then saves the next
 * cursor, the has_more flag and the session id. A local broadcast receiver, registered in initView
 * and unregistered in onDestroy, keeps like and subscription state in step with changes made on
 * other screens.
 */
package com.vallatix.main.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.model.RecommendItem
import com.vallatix.common.model.TopicInfo
import com.vallatix.common.util.OpenWebUrlUtils
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmFragment
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.toast.TipsToast
import com.vallatix.main.adapter.RecommendArticleTrackAdapter
import com.vallatix.main.databinding.FragmentRecommendHomeBinding
import com.vallatix.main.databinding.LayoutHomeLibTextItemBinding
import com.vallatix.main.ui.dialog.ArticleSourceListDialog
import com.vallatix.main.ui.dialog.FeedbackDialog
import com.vallatix.main.viewmodel.RecommendViewModel
import com.vallatix.network.constant.BASE_H5_URL
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class RecommendHomeFragment : BaseMvvmFragment<FragmentRecommendHomeBinding, RecommendViewModel>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Cursor of the next page to request, taken from the last successful response; 0 means the
     * next request is a first-page refresh.
     */
    var cursor: Int = 0
    /**
     * Mirrors the last response's has_more, but the scroll listener sets it to false once it
     * fires, so one page is requested per threshold crossing.
     */
    var hasMore: Boolean = false
    private var isFragmentVisible = false

    private lateinit var mAdapter: RecommendArticleTrackAdapter
    /**
     * Inflated once and reused, so removeFootView and addFootView always act on the same footer
     * view.
     */
    private val layoutHomeLibTextItemBinding by lazy {
        LayoutHomeLibTextItemBinding.inflate(layoutInflater)
    }
    /**
     * Sent with every feed request and replaced from each response; a null session_id becomes
     * empty.
     */
    private var sessionId = ""
    /**
     * Cursor of the last request sent; -1 means none, so the next getRecommendFeed call always
     * goes through.
     */
    private var requestCursor = -1
    // 尚未执行的延时追加任务
    private var pendingAppend: Runnable? = null

    /**
     * The receiver is registered here but only unregistered in onDestroy, so it stays live across
     * view recreation.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        registerActionReceiver()
        setupRecyclerView()

        mBinding?.refreshAllLayout?.setOnRefreshListener(this)
        mBinding?.refreshAllLayout?.setOnLoadMoreListener(this)

        mBinding?.refreshAllLayout?.setEnableRefresh(true)
        mBinding?.refreshAllLayout?.setEnableLoadMore(true)
    }

    /**
     * The observers are attached before the first onRefresh call so its response is handled; the
     * shimmer shown at the end is hidden by the first response.
     */
    override fun initData() {
        mViewModel.allRecommendFeedListLiveData.observe(viewLifecycleOwner) {
            mBinding?.shimmerLayout?.gone()

            mBinding?.refreshAllLayout?.finishRefresh()
            mBinding?.refreshAllLayout?.finishLoadMore()
            // A null result clears requestCursor so the same cursor can be retried by the next
            // load-more or scroll.
            if (it == null) {
                requestCursor = -1
                return@observe
            }
            // The saved cursor is still the one that was requested, so 0 marks a refresh response;
            // any delayed append from an earlier page is cancelled so it cannot land on the new
            // list.
            if (cursor == 0) {
                mBinding?.refreshAllLayout?.removeCallbacks(pendingAppend)
            }

            //加载更多时延时添加数据，平滑视觉
            if (it.rec_items.isNullOrEmpty()) {
                if (cursor == 0) {
                    mAdapter.clear()
                }
            } else {
                if (cursor == 0) {
                    mAdapter.setData(it.rec_items)
                } else {
                    val append = Runnable {
                        mAdapter.addAll(it.rec_items)
                    }
                    pendingAppend = append
                    // Example: with cursor 20, this page's items are added 400 ms later, while
                    // cursor and hasMore below are updated right away.
                    mBinding?.refreshAllLayout?.postDelayed(append, 400)
                }
                mAdapter.removeFootView(layoutHomeLibTextItemBinding.root)
            }

            // The end-of-feed footer spans the full width and is added only when the list already
            // has items, so an empty feed shows no footer.
            if (!it.has_more && mAdapter.getData().size > 0) {
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
                )
                layoutParams.isFullSpan = true
                mAdapter.addFootView(
                    layoutHomeLibTextItemBinding.root,
                    -1,
                    layoutParams
                )
            }

            hasMore = it.has_more
            // The next page is requested with this cursor; load-more is turned off when the server
            // reports no more pages.
            cursor = it.cursor
            sessionId = it.session_id ?: ""
            mBinding?.refreshAllLayout?.setEnableLoadMore(it.has_more)
        }

        mViewModel.reportUserBehaviorLiveData.observe(viewLifecycleOwner) { map ->
            if (map == null) return@observe
            // Only behavior type 4 is handled; its map carries entry_id and is_like, which update
            // the matching row.
            when (map["behavior_type"] as Int) {
                // 点赞行为
                4 -> {
                    val entryId = map["entry_id"] as String
                    val likeStatus = map["is_like"] as Boolean
                    updateArticleLikeStatus(entryId, likeStatus)
                }

                else -> {}
            }
        }

        mViewModel.subscriptionStatus.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A non-negative value is the adapter position of the topic whose subscription
            // changed; the tracked status is read from that item's topic_info at this point. A
            // negative value opens the purchase page.
            if (it >= 0) {
                mAdapter.notifyItemChanged(it, "article_topic_subscribe_or_unsubscibe")
                mAdapter.getItem(it)?.topic_info?.let { topicInfo ->
                    mapOf(
                        "topic_id" to topicInfo.topic_id,
                        "topic_name" to topicInfo.name,
                        "entry_point" to "recommend",
                        "status" to if (topicInfo.has_subscribe) "subscribe" else "unsubscribe"
                    ).let { params ->
                        EventTrack.getInstance()
                            .track("App_Topic_Subscribe", params)
                    }
                }
            } else {
                gotoPurchasePage()
            }
        }

        mBinding?.refreshAllLayout?.let {
            onRefresh(it)
        }

        mBinding?.shimmerLayout?.visible()
    }

    /**
     * Article taps go to onArticleClick, and topic-area taps go to onTopicClick with "rec" as the
     * source tag.
     */
    private fun setupRecyclerView() {
        mAdapter = RecommendArticleTrackAdapter().apply {
            onArticleClickListener = { topicArticle: RecommendItem, clickType, position ->
                onArticleClick(
                    topicArticle,
                    clickType,
                    position
                )
            }
            onTopicAreaClickListener = { item, clickType, position ->
                onTopicClick(item.topic_info, "rec", clickType, position)
            }
        }

        mBinding?.recyclerAll?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        // Example: 30 items with item 22 as the last one visible gives 22 + 8 =
                        // 30, so the next page is requested while eight rows are still below the
                        // screen.
                        val childCount = (recyclerView.layoutManager!! as LinearLayoutManager).itemCount
                        val lastPosition =
                            (recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition() + 8

                        // Skipped while the refresh layout is already loading more, so the
                        // listener and onLoadMore do not both start a request.
                        if (!mBinding?.refreshAllLayout!!.isLoading) {
                            if (childCount <= lastPosition) {//最后一条 提前8个
                                if (hasMore) {
                                    // Cleared before the request so further scroll events don't
                                    // fire; the response sets it again.
                                    hasMore = false
                                    getRecommendFeed(cursor)
                                }
                            }
                        }
                    }
                }
            })


        }
    }

    /**
     * A null topic does nothing; unsubscribing calls the view model without tracking an event.
     */
    private fun onTopicClick(topic: TopicInfo?, type: String, clickType: String, position: Int) {
        topic?.let { topicInfo ->
            when (clickType) {
                "click_topic_detail" -> {
                    // The topic id and source tag go into the H5 URL, which opens in the article
                    // detail activity.
                    val url = "${BASE_H5_URL}/topic/${topicInfo.topic_id}?from=$type"
                    ARouter.getInstance()
                        .build("/main/article/ArticleDetailActivity")
                        .withString("url", url)
                        .navigation()
                    mapOf(
                        "topic_id" to topicInfo.topic_id,
                        "topic_name" to topicInfo.name,
                    ).let { params ->
                        EventTrack.getInstance()
                            .track("App_New_Topic_Click", params)
                    }
                }
                "click_unSubscribe" -> {
                    mViewModel.delSubTopic(topicInfo, position)
                }

                "click_subscribe" -> {
                    mViewModel.upsertSubTopic(topicInfo, position)
                    mapOf(
                        "content_id" to topicInfo.topic_id,
                        "topic_id" to topicInfo.topic_id,
                        "click_area" to 5,
                        "page_name" to "recommend"
                    ).let { params ->
                        EventTrack.getInstance().track("App_New_Content_Click", params)
                    }
                }

            }
        }
    }

    /**
     * Each branch tracks a click event; the click_area values 0, 2 and 3 tell apart the article,
     * like and source taps.
     */
    private fun onArticleClick(topicArticle: RecommendItem, clickType: String, position: Int) {
        when (clickType) {
            "click_article" -> {
                val url = "${BASE_H5_URL}/article/${topicArticle.entry_id}?from=rec"
                ARouter.getInstance()
                    .build("/main/article/ArticleDetailActivity")
                    .withString("url", url)
                    .navigation()
                mapOf(
                    "content_id" to topicArticle.entry_id,
                    "click_area" to 0,
                    "type" to topicArticle.entry_type
                ).let { params ->
                    EventTrack.getInstance().track(
                        "App_New_Content_Click",
                        params
                    )
                }
            }

            "click_like" -> {
                // Sends the opposite of the item's current like state; the row changes only when
                // the result comes back through reportUserBehaviorLiveData or a broadcast.
                mViewModel.likeArticle(
                    topicArticle.entry_id,
                    topicArticle.entry_type,
                    !topicArticle.user_has_like
                )
                mapOf(
                    "content_id" to topicArticle.entry_id,
                    "click_area" to 2,
                    "type" to topicArticle.entry_type
                ).let { params ->
                    EventTrack.getInstance()
                        .track("App_New_Content_Click", params)
                }
            }

            "click_source" -> {
                // can_edit is taken from the first list item with the same topic_id and defaults
                // to false; the dialog opens only if meta_data exists, but the click is tracked
                // either way.
                topicArticle.meta_data?.let { metaData ->
                    ArticleSourceListDialog(
                        requireActivity(),
                        mAdapter.data.find { it.topic_info?.topic_id == topicArticle.topic_id }?.topic_info?.can_edit
                            ?: false,
                        topicArticle.topic_id,
                        metaData,
                    ) { searchSource, _, _ ->
                        OpenWebUrlUtils.openUrlInCustomTab(
                            requireActivity(),
                            searchSource.url,
                            searchSource.url_title,
                            true
                        )
                    }.show()
                }

                mapOf(
                    "content_id" to topicArticle.entry_id,
                    "click_area" to 3,
                    "type" to topicArticle.entry_type
                ).let { params ->
                    EventTrack.getInstance().track("App_New_Content_Click", params)
                }
            }

            "click_feedback" -> {
                // The icon click is tracked at once; reporting, the toast and the reason event run
                // only after a reason is picked in the dialog.
                mapOf(
                    "topic_id" to topicArticle.topic_id,
                    "article_id" to topicArticle.entry_id,
                    "location" to "following"
                ).let {
                    EventTrack.getInstance().track("More_Icon_Click", it)
                }
                FeedbackDialog(requireActivity()) { feedbackKey ->
                    mViewModel.reportArticleUserBehavior(
                        topicArticle.entry_id,
                        topicArticle.entry_type,
                        feedbackKey
                    )
                    TipsToast.showTips("感谢您的反馈！将为你持续优化生成内容")
                    mapOf(
                        "reason" to feedbackKey,
                        "topic_id" to topicArticle.topic_id,
                        "article_id" to topicArticle.entry_id,
                        "location" to "following"
                    ).let {
                        EventTrack.getInstance().track("Content_Feedback_Click", it)
                    }
                }.show()
            }
        }
    }

    /**
     * Uses the same duplicate guard as the scroll listener.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getRecommendFeed(cursor)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        cursor = 0
        // Cleared so getRecommendFeed(0) is not dropped when the previous request was also for
        // cursor 0.
        requestCursor = -1
        getRecommendFeed(cursor)
    }

    private fun getRecommendFeed(cursor: Int) {
        // Drops a request for the cursor already requested; requestCursor is cleared only by a
        // refresh or a null response.
        if (requestCursor == cursor) return
        requestCursor = cursor
        mViewModel.getRecommendFeed(2, cursor, sessionId)
    }

    /**
     * Scans for the first item with this entry id, changes its like flag in place and rebinds only
     * the like state via the payload; no match leaves the list unchanged.
     */
    private fun updateArticleLikeStatus(entryId: String, isLiked: Boolean): Unit {
        val list = mAdapter.data
        val size = list.size
        for (index in 0 until size) {
            if (list[index].entry_id == entryId) {
                list[index].user_has_like = isLiked
                mAdapter.notifyItemChanged(index, RecommendArticleTrackAdapter.PAYLOAD_LIKE_STATUS)
                return
            }
        }
    }

    private var lastVisiableTime = 0L
    /**
     * Saves the time when the page becomes visible; when it is hidden, the elapsed milliseconds
     * are tracked, but only if it has been visible before.
     */
    override fun onFragmentVisible(isVisibleToUser: Boolean) {
        super.onFragmentVisible(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        when (isVisibleToUser) {
            true -> {
                lastVisiableTime = System.currentTimeMillis();
            }

            false -> {
                if (lastVisiableTime != 0L) {
                    val duration = System.currentTimeMillis() - lastVisiableTime
                    EventTrack.getInstance().track(
                        "App_Page_Duration",
                        mapOf(
                            "page_name" to "recommend",
                            "duration" to duration
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the purchase H5 page in the article detail activity with its title bar hidden.
     */
    private fun gotoPurchasePage() {
        ARouter.getInstance()
            .build("/main/article/ArticleDetailActivity")
            .withString("url", "${BASE_H5_URL}/purchase")
            .withBoolean("hide_title", true)
            .navigation()
    }

    /**
     * Uses the application context, so the registration does not depend on the fragment's context.
     */
    private fun registerActionReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("action_article_like")
            addAction("action_topic_subscribe")
            addAction("action_topic_unsubscibe")
            addAction("action_home_page_tracktab_refresh")
            addAction("action_article_source_shield_changed")
        }
        LocalBroadcastManager.getInstance(VallaTixAppHelper.application!!)
            .registerReceiver(actionReceiver, intentFilter)

    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(VallaTixAppHelper.application!!)
            .unregisterReceiver(actionReceiver)
    }

    /**
     * Updates come from other screens; each branch returns quietly when its required extra is
     * missing.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == null) return
            when (intent.action) {
                "action_article_like" -> {
                    val likeStatus = intent.getBooleanExtra("like", false)
                    val entryId = intent.getStringExtra("entryId")
                    entryId?.let { updateArticleLikeStatus(it, likeStatus) }
                }

                "action_topic_subscribe" -> {
                    val topicId = intent.getStringExtra("topicId")
                    topicId?.let { refreshTopicSubcStatus(it, true) }
                }

                "action_topic_unsubscibe" -> {
                    val topicId = intent.getStringExtra("topicId")
                    topicId?.let { refreshTopicSubcStatus(it, false) }
                }

                "action_home_page_tracktab_refresh" -> {
                    // Acts only while this page is visible: scrolls to the top, then autoRefresh
                    // runs onRefresh through the refresh listener.
                    if (isFragmentVisible) {
                        mBinding?.recyclerAll?.scrollToPosition(0)
                        mBinding?.refreshAllLayout?.autoRefresh()
                    }
                }
            }
        }
    }

    /**
     * Updates every item under the topic, not just the first, since several articles can share a
     * topic_id; errors are printed and do not stop the app.
     */
    private fun refreshTopicSubcStatus(topicId: String, subStatus: Boolean) {
        try {
            mAdapter.data.forEachIndexed { index, recommendItem ->
                if (topicId == recommendItem.topic_id) {
                    recommendItem.topic_info?.run {
                        has_subscribe = subStatus
                    }
                    mAdapter.notifyItemChanged(index, "subscription_status")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterActionReceiver()
    }


}
