/*
 * Shows the home tab of followed topics: a header row of the user's subscribed topics above a feed
 * of topic article groups, with pull-to-refresh and cursor-based paging. onRefresh resets the
 * paging state and asks TrackViewModel for both lists; onLoadMore asks for the next feed page with
 * the stored cursor. The LiveData observers set up in initData fill the two adapters, manage the
 * "no more" footer and the load-more switch, and toggle the list and empty view. Local broadcasts,
 * registered when the view is built and unregistered in onDestroy, trigger refreshes and patch
 * like flags, source shield flags and update dots on the loaded items. initView must run before
 * initData, because it creates the lateinit adapters that the observers use.
 */
package com.vallatix.main.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.model.ArticleListData
import com.vallatix.common.model.TopicArticleListData
import com.vallatix.common.model.TopicInfo
import com.vallatix.common.model.*
import com.vallatix.common.push.PushPermissionPromptPolicy
import com.vallatix.common.util.OpenWebUrlUtils
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.base.BaseMvvmFragment
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.ActivityManager
import com.vallatix.framework.toast.TipsToast
import com.vallatix.main.MainActivity
import com.vallatix.main.R
import com.vallatix.main.adapter.ArticleTrackAdapter
import com.vallatix.main.adapter.TopicCommonAdapter
import com.vallatix.main.adapter.TrackHeaderAdapter
import com.vallatix.main.databinding.FragmentTabTrackBinding
import com.vallatix.main.databinding.LayoutHomeLibTextItemBinding
import com.vallatix.main.ui.dialog.ArticleSourceListDialog
import com.vallatix.main.ui.dialog.FeedbackDialog
import com.vallatix.main.ui.dialog.PushOpenDialog
import com.vallatix.main.viewmodel.TrackViewModel
import com.vallatix.network.constant.BASE_H5_URL
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Implements both refresh-layout listeners itself, so pull and load-more gestures land in
 * onRefresh and onLoadMore; initData also calls onRefresh directly for the first load.
 */
class TabTrackFragment : BaseMvvmFragment<FragmentTabTrackBinding, TrackViewModel>(), OnLoadMoreListener,
    OnRefreshListener {
    /**
     * Inflated once and reused as the "no more" footer; the same root view is added and removed,
     * so removeFootView finds the instance that addFootView attached.
     */
    private val layoutHomeLibTextItemBinding: LayoutHomeLibTextItemBinding by lazy {
        LayoutHomeLibTextItemBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Created in setupRecyclerViewWithHeader; the observers, click handlers and receiver all read
     * it, so none of them may run before initView.
     */
    private lateinit var topicCommonAdapter: TopicCommonAdapter
    private lateinit var articleTrackAdapter: ArticleTrackAdapter
    /**
     * Paging token from the last feed response. onRefresh clears it, and the feed observer
     * compares it to "" to choose between replacing and appending; it is overwritten only after
     * that choice, so the choice still sees the cursor that was sent.
     */
    private var cursor = ""
    /**
     * Bumped on every refresh; a delayed page append captures the value and skips itself if it has
     * changed by then.
     */
    private var refreshGeneration = 0
    /**
     * Time in milliseconds when the tab last became visible; 0 means it has never been shown, so a
     * hide before any show reports nothing.
     */
    private var lastVisiableTime = 0L

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The receiver field is set when the fragment is constructed, so it already exists here
        // even though it is declared further down.
        registerActionReceiver()
        mBinding?.openDrawer?.click {
            (activity as MainActivity).openDrawerLayout()
        }
        mBinding?.createTrackBtn?.click {
            // Opens the topic creation page in the article detail activity, passing transitionType
            // 1 along with the url.
            val baseWebH5Url = BASE_H5_URL + "/topic/create"
            ARouter
                .getInstance()
                .build("/main/article/ArticleDetailActivity")
                .withString("url",  baseWebH5Url)
                .withInt("transitionType", 1)
                .navigation()
            EventTrack.getInstance().track(
                "App_Create_Topic_Click",
                mapOf("click_area" to 0)
            )
        }
        // The as? cast makes the tap switch nothing when the host is not MainActivity; the event
        // is tracked either way.
        mBinding?.discoverBtn?.click {
            (activity as? MainActivity)?.switchBottomTab(R.id.navi_discover)
            EventTrack.getInstance().track("App_Go_Discover_Page_Check")
        }
        // Must come before the refresh listeners are wired and before initData, since both lead to
        // code that uses the adapters.
        setupRecyclerViewWithHeader()
        mBinding?.refreshAllLayout?.setOnRefreshListener(this)
        mBinding?.refreshAllLayout?.setOnLoadMoreListener(this)
        mBinding?.refreshAllLayout?.setEnableRefresh(true)
        mBinding?.refreshAllLayout?.setEnableLoadMore(true)
    }

    override fun initData() {
        // Hides the shimmer, then either clears the header topics and hides the whole list, or
        // fills them and shows it. changeRefreshAllLayoutView then rechecks both adapters, so a
        // list hidden at 96 becomes visible again if feed items are still loaded.
        mViewModel.usrSubcTopicListLiveData.observe(viewLifecycleOwner) { userSubscribeTopicList ->
            mBinding?.shimmerLayout?.gone()
            if (userSubscribeTopicList == null
                || userSubscribeTopicList.user_subscribes.isNullOrEmpty()
            ) {
                topicCommonAdapter.clear()
                mBinding?.refreshAllLayout?.gone()
            } else {
                topicCommonAdapter.setData(userSubscribeTopicList.user_subscribes)
                mBinding?.refreshAllLayout?.visible()
                EventTrack.getInstance().track("App_Regular_Topic_Show")
            }
            changeRefreshAllLayoutView()
            // The empty-view text depends only on whether any subscribed topics are loaded.
            changeEmptyViewText()
        }
        mViewModel.allTopicFeedListLiveData.observe(viewLifecycleOwner) { topicArticleFeedListData ->
            mBinding?.shimmerLayout?.gone()
            // Both indicators are finished before the null check, so a null response still stops
            // whichever spinner started the request.
            mBinding?.refreshAllLayout?.finishRefresh()
            mBinding?.refreshAllLayout?.finishLoadMore()

            topicArticleFeedListData ?: return@observe
            // An empty first page clears the feed; an empty later page leaves the loaded items as
            // they are.
            if (topicArticleFeedListData.feed_list.isNullOrEmpty()) {
                if (cursor == "") {
                    articleTrackAdapter.clear()
                }
            } else {
                if (cursor == "") {
                    //初始化或下拉刷新情况下
                    articleTrackAdapter.setData(topicArticleFeedListData.feed_list)
                } else {
                    //上滑分页情况下
                    val generation = refreshGeneration
                    mBinding?.refreshAllLayout?.postDelayed({
                        // The append runs 400 ms later, so the footer check and empty-view update
                        // below still see the list without this page. A refresh in between drops it.
                        if (generation == refreshGeneration) {
                            articleTrackAdapter.addAll(topicArticleFeedListData.feed_list)
                        }
                    }, 400)
                }
                // Any non-empty page removes the "no more" footer; the check below adds it back
                // when the server reports no further pages.
                articleTrackAdapter.removeFootView(layoutHomeLibTextItemBinding.root)
            }

            // The footer appears only when there is something above it, so an empty feed shows the
            // empty view without a lone footer.
            if (!topicArticleFeedListData.has_more && articleTrackAdapter.getData().isNotEmpty()) {
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
                )
                layoutParams.isFullSpan = true
                articleTrackAdapter.addFootView(
                    layoutHomeLibTextItemBinding.root,
                    -1,
                    layoutParams
                )
            }

            // Stored after the replace-or-append choice above, so the next onLoadMore sends the
            // token from this response.
            cursor = topicArticleFeedListData.cursor
            // Turning off load-more once has_more is false stops onLoadMore from resending the
            // final cursor.
            mBinding?.refreshAllLayout?.setEnableLoadMore(topicArticleFeedListData.has_more)
            changeRefreshAllLayoutView()
            changeEmptyViewVisibility()
        }

        // Only behavior_type 4 is handled here: its entry_id and is_like values are copied into
        // the loaded list through updateArticleLikeStatus.
        mViewModel.reportUserBehaviorLiveData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            val behaviorType = data["behavior_type"] as Int
            if (behaviorType == 4) {
                val entryId = data["entry_id"] as String
                val isLike = data["is_like"] as Boolean
                
                updateArticleLikeStatus(entryId, isLike)
            }
        }
        // The first load goes through onRefresh, so the cursor and generation start the same way
        // as on a pull; the shimmer stays up until either observer hides it.
        mBinding?.refreshAllLayout?.let { onRefresh(it) }
        mBinding?.shimmerLayout?.visible()
    }

    /**
     * The empty view follows the feed alone. Example: topics are loaded but the feed is empty, so
     * the view shows, with the "no content yet" text chosen by changeEmptyViewText.
     */
    private fun changeEmptyViewVisibility() {
        if (articleTrackAdapter.getData().isEmpty()) {
            mBinding?.contentEmptyView?.visible()
        } else {
            mBinding?.contentEmptyView?.gone()
        }
        changeEmptyViewText()
    }

    /**
     * The list stays visible while either adapter has items, so subscribed topics with no articles
     * still show their header row.
     */
    private fun changeRefreshAllLayoutView() {
        if (!topicCommonAdapter.getData().isEmpty()
            || !articleTrackAdapter.getData().isEmpty()
        ) {
            mBinding?.refreshAllLayout?.visible()
        } else {
            mBinding?.refreshAllLayout?.gone()
        }
    }

    /**
     * Shows the prompt to follow a topic when no subscribed topics are loaded; otherwise it shows
     * the message that the followed topics have no content yet.
     */
    private fun changeEmptyViewText() {
        if (topicCommonAdapter.getData().isEmpty()) {
            mBinding?.emptyTipsText?.text = "还未追踪任何话题\n追踪后可在此查看话题更新"
        } else {
            mBinding?.emptyTipsText?.text = "你追踪的话题暂无内容生成\n可以先去看看更多话题"
        }
    }


    /**
     * Builds one list from two adapters: TrackHeaderAdapter, which wraps the topic adapter, comes
     * first, and the article group adapter follows it in a ConcatAdapter.
     */
    private fun setupRecyclerViewWithHeader() {
        topicCommonAdapter = TopicCommonAdapter()
        // Header topic taps open the topic page with location follow_regular.
        topicCommonAdapter.setOnItemClickListener { _, position ->
            val topicInfo = topicCommonAdapter.getItem(position) as TopicInfo?
            topicInfo?.let {
                onTopicClick(it, "follow_regular")
            }
        }
        articleTrackAdapter = ArticleTrackAdapter()
        // Tapping a feed group row opens its topic with location follow_new.
        articleTrackAdapter.setOnItemClickListener { _, position ->
            val topicArticleData = articleTrackAdapter.getItem(position) as TopicArticleListData?
            topicArticleData?.let {
                onTopicClick(it.getTopic_info(), "follow_new")
            }
        }
        articleTrackAdapter.onArticleClickListener = { topicArticle, event ->
            onArticleClick(topicArticle, event)
        }
        // Passes the entry id of the group's second article (index 1) when there are at least two;
        // otherwise it passes "", so no entryId is added. Example: articles [a, b, c] give b's id.
        articleTrackAdapter.onTopicAreaClickListener = { topicArticleData, _ ->
            val lastArticle =
                if (topicArticleData.getArticles().size >= 2) topicArticleData.getArticles()[1].getEntry_id() else ""
            onTopicClick(topicArticleData.getTopic_info(), "follow_new", lastArticle)
        }

        val headerAdapter = TrackHeaderAdapter(topicCommonAdapter)

        val concatAdapter = ConcatAdapter(headerAdapter, articleTrackAdapter)

        mBinding?.recyclerAll?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = concatAdapter
        }
    }

    /**
     * Clears the topic's update dot first, then opens its page and tracks the click. Example:
     * topic t1, location follow_new, last article e2 gives
     * BASE_H5_URL/topic/t1?from=follow_new&entryId=e2.
     */
    private fun onTopicClick(
        topicInfo: TopicInfo,
        location: String,
        lastArticleId: String = ""
    ) {
        clearCommonTopicDot(topicInfo.getTopic_id())
        val baseWebH5Url = BASE_H5_URL + "/topic/" + topicInfo.getTopic_id() + "?from=" + location
        val baseWebH5UrlWithArticle = if (lastArticleId.isNotEmpty()) {
            "$baseWebH5Url&entryId=" + lastArticleId
        } else {
            baseWebH5Url
        }

        ARouter
            .getInstance()
            .build("/main/article/ArticleDetailActivity")
            .withString("url",  baseWebH5UrlWithArticle)
            .navigation()
        EventTrack.getInstance().track(
            "App_New_Topic_Click",
            mapOf(
                "topic_id" to topicInfo.getTopic_id(),
                "topic_name" to topicInfo.getName()
            )
        )
    }

    /**
     * Dispatches on the event string sent by ArticleTrackAdapter; any unmatched string does
     * nothing. Each branch tracks its own click_area value.
     */
    private fun onArticleClick(topicArticle: ArticleListData, location: String) {
        when (location) {
            "click_like" -> {
                // Requests the opposite of the item's current like flag. This branch leaves the
                // item unchanged; the list flag changes only through updateArticleLikeStatus.
                mViewModel.likeArticle(
                    topicArticle.getEntry_id(),
                    topicArticle.getEntry_type(),
                    !topicArticle.getUser_has_like()
                )
                EventTrack.getInstance().track(
                    "App_New_Content_Click",
                    mapOf(
                        "content_id" to topicArticle.getEntry_id(),
                        "click_area" to 2,
                        "type" to topicArticle.getArticle_type()
                    )
                )
            }

            "click_source" -> {
                // Looks up the loaded group for the article's topic to read can_edit; if no group
                // matches, editing is treated as not allowed.
                val topicArticleData = articleTrackAdapter.getData().find {
                    it.getTopic_info().getTopic_id() == topicArticle.getTopic_id()
                }
                val canEditTopic = topicArticleData?.getTopic_info()?.getCan_edit() == true
                // The dialog is built only when the article has meta data; without it nothing
                // opens, but the click is still tracked.
                val showMetaSourceListDialog = topicArticle.getMeta_data()?.let {
                    ArticleSourceListDialog(
                        requireActivity(),
                        canEditTopic,
                        topicArticle.getTopic_id(),
                        it
                    ) { source, _, _ ->
                        OpenWebUrlUtils.openUrlInCustomTab(requireActivity(), source.getUrl(), source.getUrl_title(), true)
                    }
                }
                // Tapping a source in the dialog opens its URL in a custom tab.
                showMetaSourceListDialog?.show()
                EventTrack.getInstance().track(
                    "App_New_Content_Click",
                    mapOf(
                        "content_id" to topicArticle.getEntry_id(),
                        "click_area" to 3,
                        "type" to topicArticle.getArticle_type()
                    )
                )
            }

            "click_article" -> {
                // Article pages open with from=follow, unlike topic pages, which carry the
                // caller's location.
                val baseWebH5UrlWithArticle =
                    BASE_H5_URL + "/article/" + topicArticle.getEntry_id() + "?from=follow"
                ARouter
                    .getInstance()
                    .build("/main/article/ArticleDetailActivity")
                    .withString("url",  baseWebH5UrlWithArticle)
                    .navigation()
                EventTrack.getInstance().track(
                    "App_New_Content_Click",
                    mapOf(
                        "content_id" to topicArticle.getEntry_id(),
                        "click_area" to 0,
                        "type" to topicArticle.getArticle_type()
                    )
                )
            }

            "click_feedback" -> {
                EventTrack.getInstance().track(
                    "More_Icon_Click",
                    mapOf(
                        "topic_id" to topicArticle.getTopic_id(),
                        "article_id" to topicArticle.getEntry_id(),
                        "location" to "following"
                    )
                )
                // The dialog hands back the chosen reason, which is reported, acknowledged with a
                // toast and tracked.
                FeedbackDialog(requireActivity()) {
                    mViewModel.reportArticleUserBehavior(
                        topicArticle.getEntry_id(),
                        topicArticle.getEntry_type(),
                        it
                    )
                    TipsToast.showTips("感谢您的反馈！将为你持续优化生成内容")
                    EventTrack.getInstance().track(
                        "Content_Feedback_Click",
                        mapOf(
                            "reason" to it,
                            "topic_id" to topicArticle.getTopic_id(),
                            "article_id" to topicArticle.getEntry_id(),
                            "location" to "following"
                        )
                    )
                }.show()
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the cursor stored from the last feed response.
        getAllTopicFeedList(cursor)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the cursor and bumping the generation before the requests means their
        // responses are treated as a first page, and any pending delayed append is dropped.
        cursor = ""
        refreshGeneration++
        getUserSubTopicList()
        getAllTopicFeedList()
    }

    private fun getUserSubTopicList() {
        mViewModel.getUserSubTopicList(1)
    }

    private fun getAllTopicFeedList(cursor: String = "") {
        mViewModel.getAllTopicFeedList(1, cursor)
    }


    /**
     * Registers on the application-scoped LocalBroadcastManager, so only in-process broadcasts
     * with these actions reach actionReceiver.
     */
    private fun registerActionReceiver() {
        val filter = IntentFilter()
        filter.addAction("action_article_like")
        filter.addAction("action_topic_subscribe")
        filter.addAction("action_topic_unsubscibe")
        filter.addAction("action_topic_create")
        // 添加对话题已读事件的监听
        filter.addAction("action_topic_has_read")
        // 添加对action_home_page_tracktab_refresh的监听
        filter.addAction("action_home_page_tracktab_refresh")
        filter.addAction("action_article_source_shield_changed")
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
            .registerReceiver(actionReceiver, filter)
    }

    /**
     * Must receive the same receiver instance that was registered; it is called from onDestroy.
     */
    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication())
            .unregisterReceiver(actionReceiver)
    }

    /**
     * Each handled action either reloads both lists or patches the loaded model objects in place.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) return
            when (intent.action) {
                "action_topic_unsubscibe" -> mBinding?.refreshAllLayout?.let { onRefresh(it) }
                "action_topic_subscribe", "action_topic_create" -> {
                    // A new subscription or a created topic first offers the push prompt, then
                    // reloads.
                    showPushOpenDialog()
                    mBinding?.refreshAllLayout?.let { onRefresh(it) }
                }
                "action_home_page_tracktab_refresh" -> {
                    // Scrolls to the top, then autoRefresh shows the refresh header and reaches
                    // onRefresh through the listener set in initView.
                    mBinding?.recyclerAll?.scrollToPosition(0)
                    mBinding?.refreshAllLayout?.autoRefresh()
                }

                "action_article_like" -> {
                    // A broadcast without entryId is ignored; a missing like extra counts as
                    // false.
                    val isLiked = intent.getBooleanExtra("like", false)
                    val entryId = intent.getStringExtra("entryId")
                    entryId?.let {
                        updateArticleLikeStatus(it, isLiked)
                    }
                }

                "action_article_source_shield_changed" -> {
                    // Missing extras become "" and a missing shield flag counts as false. Only the
                    // flags on matching topic, source id and source root are changed; these are
                    // the same meta_data objects that onArticleClick passes to the source dialog.
                    val topicId = intent.getStringExtra("topicId").orEmpty()
                    val sourceId = intent.getStringExtra("sourceId").orEmpty()
                    val sourceRoot = intent.getStringExtra("sourceRoot").orEmpty()
                    val isShielded = intent.getBooleanExtra("isShielded", false)
                    articleTrackAdapter.getData().forEach { topicArticle ->
                        if (topicArticle.getTopic_info().getTopic_id() == topicId) {
                            topicArticle.getArticles().forEach { article ->
                                article.getMeta_data()?.forEach { metaData ->
                                    if (metaData.getSafeSourceId() == sourceId && metaData.getSafeSourceRoot() == sourceRoot) {
                                        metaData.setShielded(isShielded)
                                    }
                                }
                            }
                        }
                    }
                }

                // 处理话题已读事件
                "action_topic_has_read" -> {
                    // A broadcast without topicId is ignored.
                    val topicId = intent.getStringExtra("topicId")
                    topicId?.let {
                        clearCommonTopicDot(it)
                    }
                }
            }
        }
    }

    /**
     * Uses whatever activity is on top rather than this fragment's host.
     * PushPermissionPromptPolicy decides whether to run the callback; declining marks the prompt
     * declined, and confirming opens the POST_NOTIFICATIONS permission page.
     */
    fun showPushOpenDialog() {
        val topActivity =  ActivityManager.top()
        topActivity?.let {
            val pushPromptPolicy = PushPermissionPromptPolicy(it)
            pushPromptPolicy.requestPushPermission {
                PushOpenDialog(it, { pushPromptPolicy.markDeclined() }) {
                    XXPermissions.startPermissionActivity(
                        it,
                        "android.permission.POST_NOTIFICATIONS"
                    )
                }.show()
            }
        }
    }

    /**
     * Pairs with the registration done in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterActionReceiver()
    }


    
    /**
     * Searches each loaded group's articles in order and stops at the first entry id match, so
     * only one article is updated. The payload lets the adapter rebind just the like state; the
     * index is relative to articleTrackAdapter, and ConcatAdapter maps it to the list position. No
     * match changes nothing.
     */
    private fun updateArticleLikeStatus(entryId: String, isLiked: Boolean) {
        val topicList = articleTrackAdapter.getData()
        for ((topicIndex, topicArticle) in topicList.withIndex()) {
            val articles = topicArticle.getArticles()
            for ((articleIndex, _) in articles.withIndex()) {
                if (articles[articleIndex].getEntry_id() == entryId) {
                    articles[articleIndex].setUser_has_like(isLiked)
                    articleTrackAdapter.notifyItemChanged(topicIndex, ArticleTrackAdapter.PAYLOAD_LIKE_STATUS)
                    return
                }
            }
        }
    }

    /**
     * Unlike the like update, this does not stop at the first match: every topic with the id has
     * its update flag cleared and its row refreshed.
     */
    private fun clearCommonTopicDot(topicId: String) {
        val topicInfos = topicCommonAdapter.getData()
        topicInfos.forEachIndexed { index, topicInfo ->
            if (topicInfo.getTopic_id() == topicId) {
                topicInfo.setHas_updated(false)
                topicCommonAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Reports time on the tab in milliseconds. Example: shown at 10000 and hidden at 25000, it
     * tracks a duration of 15000.
     */
    override fun onFragmentVisible(isVisibleToUser: Boolean) {
        super.onFragmentVisible(isVisibleToUser)
        if (isVisibleToUser) {
            lastVisiableTime = System.currentTimeMillis()
        }else if(lastVisiableTime != 0L){
            val dur = System.currentTimeMillis() - lastVisiableTime
            EventTrack.getInstance().track("App_Page_Duration", mapOf("page_name" to "follow", "duration" to dur))
        }
    }
}
