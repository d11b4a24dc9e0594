/*
 * Shows the user's followed topics and a paged, sortable feed of their articles in one scrolling
 * list: a header adapter for the topics and a feed adapter, joined by a ConcatAdapter.
 * Pull-to-refresh, load-more, the sort toggle and local broadcasts all start requests through
 * TrackViewModel, and LiveData observers in initData apply each answer to the adapters and to the
 * empty, shimmer and refresh views. The shared cursor field marks the page: an empty cursor means
 * the answer replaces the list, and any other cursor means it is appended. initView must run
 * before initData, because the observers use adapters that initView creates.
 */
package com.vallatix.main.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.model.ArticleListData
import com.vallatix.common.model.RecommendSortType
import com.vallatix.common.model.TopicInfo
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
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.MainActivity
import com.vallatix.main.adapter.MineArticleTrackAdapter
import com.vallatix.main.adapter.TopicCommonAdapter
import com.vallatix.main.adapter.TrackHeaderAdapter
import com.vallatix.main.databinding.FragmentMineHomeBinding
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
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class MineHomeFragment : BaseMvvmFragment<FragmentMineHomeBinding, TrackViewModel>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Set only by onFragmentVisible; the tab-refresh broadcast scrolls and refreshes only while
     * this is true.
     */
    private var isFragmentVisible: Boolean = false
    /**
     * Assigned in setupRecyclerViewWithHeader; any use before initView has run throws because the
     * property is lateinit.
     */
    private lateinit var mAdapter: MineArticleTrackAdapter

    private lateinit var topicCommonAdapter: TopicCommonAdapter

    /**
     * Inflated once on first use, so addFootView and removeFootView always act on the same root
     * view.
     */
    private val layoutHomeLibTextItemBinding: LayoutHomeLibTextItemBinding by lazy {
        LayoutHomeLibTextItemBinding.inflate(
            layoutInflater
        )
    }

    // 下一页游标
    private var cursor = ""
    /**
     * Holds the int value of a RecommendSortType; it is sent with every feed request and persisted
     * under "sort_type" when the user toggles the sort.
     */
    private var sortType = RecommendSortType.PubTime.value // 默认值

    // 最后一次可见时间
    private var lastVisiableTime = 0L

    // 尚未执行的延时追加任务
    private var pendingAppend: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loads the saved sort, defaulting to PubTime, so the header and the first feed request
        // use the user's last choice.
        sortType = SPStorageUtil.getInstance().getIntValueBySP("sort_type", RecommendSortType.PubTime.value)
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //注册广播
        registerActionReceiver()
        //初始化监听器
        mBinding?.createTrackBtn?.click {
            // Opens the topic-creation H5 page in the shared article detail screen.
            val url =
                "${BASE_H5_URL}/topic/create"
            ARouter.getInstance().build("/main/article/ArticleDetailActivity")
                .withString("url", url)
                .withInt("transitionType",1)
                .navigation()

            // click_area 0 tags this as the create-button entry point.
            EventTrack.getInstance().track("App_Create_Topic_Click", mutableMapOf("click_area" to 0))
        }

        // 探索按钮点击事件
        mBinding?.discoverBtn?.click {
            (activity as MainActivity?)?.switchBottomTab(com.vallatix.main.R.id.navi_discover)
            // Tracked after the bottom tab switch; the switch is skipped if the activity is not a
            // MainActivity.
            EventTrack.getInstance().track("App_Go_Discover_Page_Check")
        }

        // Must come before initData, which observes into topicCommonAdapter and mAdapter.
        setupRecyclerViewWithHeader()
        mBinding?.refreshAllLayout?.setOnRefreshListener(this)
        mBinding?.refreshAllLayout?.setOnLoadMoreListener(this)
        mBinding?.refreshAllLayout?.setEnableRefresh(true)
        mBinding?.refreshAllLayout?.setEnableLoadMore(true)
    }

    /**
     * Registers three observers, then triggers the first refresh; observer order does not matter
     * because each answer arrives on its own LiveData.
     */
    override fun initData() {
        //获取用户订阅数据
        mViewModel.usrSubcTopicListLiveData.observe(viewLifecycleOwner) {
            mBinding?.shimmerLayout?.gone()
            // A null response and a null or empty subscription list both go to the else branch.
            if (!it?.user_subscribes.isNullOrEmpty()) {
                topicCommonAdapter.setData(it?.user_subscribes)
                mBinding?.refreshAllLayout?.visible()
                EventTrack.getInstance().track("App_Regular_Topic_Show")
            } else {
                topicCommonAdapter.clear()
                mBinding?.refreshAllLayout?.gone()
                // Outside the guide flow, an empty subscription list makes the parent HomeFragment
                // switch to page index 1; if either cast fails, the exception is swallowed and
                // nothing switches.
                try {
                    if (!(activity as MainActivity).isFromGuide()){
                        (parentFragment as HomeFragment).changePageIndex(1)
                    }
                } catch (exception: Exception) {

                }
            }
            // Runs for both branches, so the list hides only when the feed is empty as well.
            changeRefreshAllLayoutView()
            changeEmptyViewText()

        }
        //获取所有主题下的文章集合
        mViewModel.allTopicFeedListLiveData.observe(viewLifecycleOwner, Observer { response ->
            mBinding?.shimmerLayout?.gone()
            // Indicators are stopped before the null check so a failed request never leaves a
            // spinner running.
            dismissLoading()
            //停止加载更多和刷新
            mBinding?.refreshAllLayout?.finishRefresh()
            mBinding?.refreshAllLayout?.finishLoadMore()
            // A null response leaves cursor unchanged, so the next load-more retries the same
            // page.
            response ?: return@Observer
            mAdapter.changeSortType(sortType)
            // The field cursor still holds the cursor this request was sent with, so "" means a
            // first page; any append still waiting from an earlier page is cancelled so it cannot
            // land on top of the fresh list.
            if (cursor == "") {
                mBinding?.refreshAllLayout?.removeCallbacks(pendingAppend)
            }
            // 如果列表不为空
            if (!response.feed_list.isNullOrEmpty()) {
                if (cursor == "") {
                    // Example: refresh sets cursor to "", so this page replaces the list and
                    // cursor becomes response.cursor; onLoadMore then sends that value, and its
                    // answer takes the append branch below.
                    mAdapter.setData(response.feed_list)
                } else {
// 延时400ms追加数据
                    val append = Runnable {
                        mAdapter.addAll(response.feed_list)
                    }
                    pendingAppend = append
                    // The append runs 400 ms after the rest of this observer, so the footer and
                    // empty-view checks below see the list as it was before these items were
                    // added.
                    mBinding?.refreshAllLayout?.postDelayed(append, 400)
                }
                // Items arrived, so any earlier "no more" footer is taken off before has_more
                // decides whether to add it back.
                mAdapter.removeFootView(layoutHomeLibTextItemBinding.root)
            }else{
                if (cursor == "") {
                    // An empty later page leaves the existing items in place; only an empty first
                    // page clears them.
                    mAdapter.clear()
                }
            }
            // The footer is added only when there are no more pages and the list already holds
            // items, so an empty feed shows the empty view rather than a lone footer.
            if (!response.has_more) {
// 如果没有更多数据，添加footerView
                if (!mAdapter.getData().isEmpty()) {
                    val params = StaggeredGridLayoutManager.LayoutParams(
                        StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
                    )
                    // Full span makes the footer cover the whole row.
                    params.isFullSpan = true
                    mAdapter.addFootView(
                        layoutHomeLibTextItemBinding.root,
                        -1,
                        params
                    )
                }
            }
            // 更新加载状态
            cursor = response.cursor
            // Load-more is turned off once the server reports no further pages and is turned back
            // on by any answer with has_more.
            mBinding?.refreshAllLayout?.setEnableLoadMore(response.has_more)
            changeRefreshAllLayoutView()
            changeEmptyViewVisibility()
        })

        //上报用户行为
        mViewModel.reportUserBehaviorLiveData.observe(viewLifecycleOwner, Observer {
            // The map values are cast directly, so each behavior type must send its keys with
            // exactly these types.
            it?.let { result ->
                val type = result["behavior_type"] as Int
                when(type){
                    // 点赞行为
                    4 -> {
                        val entryId = result["entry_id"] as String
                        val isLike = result["is_like"] as Boolean
                        updateArticleLikeStatus(entryId, isLike)
                    }
                }
            }
        })

        // 首次加载相应数据
        mBinding?.refreshAllLayout?.let { onRefresh(it) }
        // The shimmer stays until either the subscription or the feed observer fires first.
        mBinding?.shimmerLayout?.visible()
    }

    /**
     * 切换空视图状态
     */
    private fun changeEmptyViewVisibility() {
        // 只有在列表为空时才显示空状态视图
        if (mAdapter.getData().isEmpty()) {
            // Looks only at the feed adapter; the topic header can still be showing above the
            // empty view.
            mBinding?.contentEmptyView?.visible()
        } else {
            mBinding?.contentEmptyView?.gone()
        }
        //修改追踪为空时的状态文案
        changeEmptyViewText()

    }

    /**
     * 切换数据列表视图
     */
    private fun changeRefreshAllLayoutView() {
        // The refresh layout hides only when both the topic header and the feed are empty.
        if (topicCommonAdapter.getData().isEmpty() && mAdapter.getData().isEmpty()) {
            mBinding?.refreshAllLayout?.gone()
        } else {
            mBinding?.refreshAllLayout?.visible()
        }
    }

    private fun changeEmptyViewText() {
        // 更新空状态文本
        if (topicCommonAdapter.getData().isEmpty()) {
            // No followed topics gets the prompt to follow one, while followed topics with an
            // empty feed get the prompt to browse more.
            mBinding?.emptyTipsText?.text = "还未追踪任何话题\n追踪后可在此查看话题更新"
        } else {
            mBinding?.emptyTipsText?.text = "你追踪的话题暂无内容生成\n可以先去看看更多话题"
        }
    }


    /**
     * 使用 ConcatAdapter 实现头部和列表组合
     */
    private fun setupRecyclerViewWithHeader() {
        // 创建头部适配器
        topicCommonAdapter = TopicCommonAdapter().apply {
            // Header topics are reported with source "follow_regular" and feed rows with
            // "follow_new", which sets the from parameter of the topic URL.
            setOnItemClickListener { view, position ->
                val topic = getItem(position)
                topic?.let { onTopicClick(it,"follow_regular") }

            }
        }

        // 创建列表适配器
        mAdapter = MineArticleTrackAdapter().apply {
            setOnItemClickListener { view, position ->
                val article = getItem(position)
                // Clicking a feed row opens the row's topic, not a single article.
                article?.let { onTopicClick(article.topic_info,"follow_new") }
            }

            onArticleClickListener = { topicArticle, event ->
                onArticleClick(topicArticle, event)
            }

            // Passes the entry_id of the group's second article so the topic page can take it as
            // entryId; with fewer than two articles the empty string leaves the parameter out.
            onTopicAreaClickListener = { topicArticle, event ->
                val muchString = if (topicArticle.articles.size >= 2) {
                    topicArticle.articles.get(1).entry_id
                } else {
                    ""
                }
                onTopicClick(topicArticle.topic_info,"follow_new", muchString)
            }
        }

        // An unknown stored value falls back to Recommend, which differs from the field's PubTime
        // default.
        val refresh = RecommendSortType.fromValue(sortType) ?: RecommendSortType.Recommend

        // 创建追踪头部适配器
        val headerAdapter = TrackHeaderAdapter(
            topicCommonAdapter,
            true,
            refresh
        ) { type ->
            when (type) {
                // Both sort branches reset cursor so the answer replaces the list, reload only the
                // feed (not the subscriptions), and persist the choice for the next onCreate.
                RecommendSortType.Recommend -> {
                    sortType = RecommendSortType.Recommend.value
                    showLoading()
                    cursor = ""
                    getAllTopicFeedList()
                    SPStorageUtil.getInstance().putIntValueBySP("sort_type", sortType)
                    EventTrack.getInstance().track("App_Sort_Toggle_Click", mutableMapOf("sort_type" to "intelligent"))
                }

                RecommendSortType.PubTime -> {
                    sortType = RecommendSortType.PubTime.value
                    showLoading()
                    cursor = ""
                    getAllTopicFeedList()
                    SPStorageUtil.getInstance().putIntValueBySP("sort_type", sortType)
                    EventTrack.getInstance().track("App_Sort_Toggle_Click", mutableMapOf("sort_type" to "time"))
                }

                else -> {}
            }
        }

        // 创建 ConcatAdapter，按顺序组合：头部 -> 列表
        val concatAdapter = ConcatAdapter(headerAdapter, mAdapter)

        // 设置 RecyclerView
        mBinding?.recyclerAll?.apply {
            // The header adapter comes first in the ConcatAdapter, so it scrolls with the feed
            // rather than staying pinned.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = concatAdapter
        }
    }

    /**
     * muchString is appended as entryId only when not empty, for example
     * "/topic/42?from=follow_new&entryId=abc".
     */
    private fun onTopicClick(topicInfo: TopicInfo,type:String,muchString: String = "") {
        // Opening a topic clears its update dot in the header first.
        clearCommonTopicDot(topicInfo.topic_id)
        var url = "${BASE_H5_URL}/topic/${topicInfo.topic_id}?from=${type}"
        if (muchString.length > 0){
            url = "${url}&entryId=${muchString}"
        }
        ARouter.getInstance().build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .navigation()
        EventTrack.getInstance().track("App_New_Topic_Click", mutableMapOf("topic_id" to topicInfo.topic_id,"topic_name" to topicInfo.name))
    }

    /**
     * event is one of the strings raised by the feed adapter; any other value does nothing.
     */
    private fun onArticleClick(topicArticleListData: ArticleListData,event: String) {
        when (event) {
            "click_article" -> {
                val url =
                    "${BASE_H5_URL}/article/${topicArticleListData.entry_id}?from=follow"
                ARouter.getInstance().build("/main/article/ArticleDetailActivity")
                    .withString("url", url)
                    .navigation()

                EventTrack.getInstance().track("App_New_Content_Click", mutableMapOf("content_id" to topicArticleListData.entry_id,"click_area" to 0,"type" to topicArticleListData.article_type))
            }
            "click_like" -> {
                // Sends the opposite of the current like state; the row is updated only later,
                // through reportUserBehaviorLiveData or the like broadcast.
                mViewModel.likeArticle(
                    topicArticleListData.entry_id,
                    topicArticleListData.entry_type,
                    !topicArticleListData.user_has_like
                )

                EventTrack.getInstance().track("App_New_Content_Click", mutableMapOf("content_id" to topicArticleListData.entry_id,"click_area" to 2,"type" to topicArticleListData.article_type))
            }
            "click_source" -> {
                // Looks up the group holding this article's topic to read can_edit; if no group
                // matches, editing is off.
                val topicInfo = mAdapter.getData().firstOrNull { topicArticleListData.topic_id == it.topic_info.topic_id }
                val articleSourceListDialog =
                    topicArticleListData.meta_data?.let {
                        ArticleSourceListDialog(requireActivity(),topicInfo?.topic_info?.can_edit ?: false,topicArticleListData.topic_id, it) { articleMetaData, position, from ->
                            OpenWebUrlUtils.openUrlInCustomTab(requireActivity(), articleMetaData.url, articleMetaData.url_title, true)
                        }
                    }
                articleSourceListDialog?.show()

                EventTrack.getInstance().track("App_New_Content_Click", mutableMapOf("content_id" to topicArticleListData.entry_id,"click_area" to 3,"type" to topicArticleListData.article_type))
            }
            "click_feedback" -> {
                EventTrack.getInstance().track("More_Icon_Click", mutableMapOf("topic_id" to topicArticleListData.topic_id,"article_id" to topicArticleListData.entry_id,"location" to "following"))

                // The feedback report and the thank-you toast happen only once the dialog calls
                // back with a reason.
                FeedbackDialog(requireActivity(), { reason ->
                    //创建反馈记录
                    mViewModel.reportArticleUserBehavior(
                        topicArticleListData.entry_id,
                        topicArticleListData.entry_type,
                        reason
                    )
                    val content = "感谢您的反馈！将为你持续优化生成内容"
                    TipsToast.showTips(content)

                    EventTrack.getInstance().track("Content_Feedback_Click", mutableMapOf("reason" to reason,"topic_id" to topicArticleListData.topic_id,"article_id" to topicArticleListData.entry_id,"location" to "following"))
                }).show()
            }
        }
    }

    /**
     * Sends the cursor saved from the last answer; it stays unchanged here so the observer treats
     * the answer as an append.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getAllTopicFeedList(cursor)
    }

    /**
     * Reloads both the subscriptions and the first feed page, so the header and the list refresh
     * together.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //重置cursor为空
        cursor = ""

        getUserSubTopicList()
        getAllTopicFeedList()

    }

    //获取用户订阅好的话题列表
    private fun getUserSubTopicList() {
        mViewModel.getUserSubTopicList(1)
    }

    //获取所有订阅话题下的文章列表
    private fun getAllTopicFeedList(cursor: String = "") {
        // Always sends the current sortType, so a sort switch affects later load-more pages as
        // well.
        mViewModel.getAllTopicFeedList(sortType, cursor, true)
    }

    /**
     * Listens for app-wide events that change topics, likes or source shielding while this screen
     * exists.
     */
    private val actionReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reports the broadcast to the analytics SDK before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "action_home_page_tracktab_refresh" -> {
                    // Only the visible instance reacts, so a tab re-tap does not refresh a hidden
                    // page.
                    if (isFragmentVisible){
                        mBinding?.recyclerAll?.scrollToPosition(0)
                        mBinding?.refreshAllLayout?.autoRefresh()
                    }

                }

                "action_topic_subscribe", "action_topic_create" -> {
                    // Subscribing or creating a topic may prompt for push permission, then reloads
                    // the page.
                    showPushOpenDialog()
                    mBinding?.refreshAllLayout?.let { onRefresh(it) }
                }

                "action_topic_unsubscibe" -> {
                    mBinding?.refreshAllLayout?.let { onRefresh(it) }
                }

                "action_topic_has_read" -> {
                    //清除话题更新点
                    intent.getStringExtra("topicId")?.let {
                        clearCommonTopicDot(it)
                    }
                }

                "action_article_like" -> {
                    val isLike = intent.getBooleanExtra("like", false)
                    intent.getStringExtra("entryId")?.let {
                        updateArticleLikeStatus(it, isLike)
                    }
                }
                "action_article_source_shield_changed" -> {
                    // Missing extras become empty strings, which match only metadata whose safe
                    // ids are also empty.
                    val topicId = intent.getStringExtra("topicId") ?: ""
                    val sourceId = intent.getStringExtra("sourceId") ?: ""
                    val sourceRoot = intent.getStringExtra("sourceRoot") ?: ""
                    val isShielded = intent.getBooleanExtra("isShielded", false)

                    // 更新列表中对应主题下对应来源的屏蔽状态
                    mAdapter.getData().forEach { topicArticle ->
                        if (topicArticle.topic_info.topic_id == topicId) {
                            topicArticle.articles.forEach { article ->
                                article.meta_data?.forEach { metaData ->
                                    if (metaData.safeSourceId == sourceId && metaData.safeSourceRoot == sourceRoot) {
                                        // The flag is changed in place on the held metadata
                                        // objects; no adapter notify call is made here.
                                        metaData.shielded = isShielded
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun registerActionReceiver() {
        val filter = IntentFilter()
        filter.addAction("action_article_like")
        filter.addAction("action_topic_subscribe")
        filter.addAction("action_topic_unsubscibe")
        filter.addAction("action_topic_create")
        filter.addAction("action_topic_has_read")
        filter.addAction("action_home_page_tracktab_refresh")
        filter.addAction("action_article_source_shield_changed")
        // Registered on the application context in initView and removed in onDestroy, so events
        // are received while the fragment exists, even when its view is hidden.
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).unregisterReceiver(actionReceiver)
    }

    fun showPushOpenDialog() {
        // Uses the top activity from ActivityManager rather than this fragment's host, and does
        // nothing if there is none.
        val activity: Activity? = ActivityManager.top()
        activity?.let {
            val pushPermissionPromptPolicy = PushPermissionPromptPolicy(it)
            // The dialog is built only if the policy invokes this callback.
            pushPermissionPromptPolicy.requestPushPermission {
                PushOpenDialog(it, {
                    // Declining records the refusal in the policy; the other button opens the
                    // POST_NOTIFICATIONS permission settings page.
                    pushPermissionPromptPolicy.markDeclined()
                },{
                    XXPermissions.startPermissionActivity(
                        it,
                        arrayOf("android.permission.POST_NOTIFICATIONS")
                    )
                }).show()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerActionReceiver in initView.
        unregisterActionReceiver()
    }



    /**
     * Stops at the first article whose entry_id matches and redraws only that group row with the
     * like payload; the ConcatAdapter maps the group index past the header.
     */
    private fun updateArticleLikeStatus(entryId:String,isLiked:Boolean){
        for (topicIndex in 0 until mAdapter.getData().size) {
            val topicArticle = mAdapter.getData().get(topicIndex)
            for (articleIndex in 0 until topicArticle.articles.size) {
                val article = topicArticle.articles.get(articleIndex)
                if (article.entry_id == entryId) {
                    article.user_has_like = isLiked
                    // topicIndex is the position within mAdapter, not within the combined list.
                    mAdapter.notifyItemChanged(topicIndex, MineArticleTrackAdapter.PAYLOAD_LIKE_STATUS)
                    return
                }
            }

        }
    }


    /**
     * Every header topic with this id loses its dot, and each one is redrawn separately.
     */
    private fun clearCommonTopicDot(topicId:String){
        topicCommonAdapter.getData().forEachIndexed { index,topicInfo ->
            if (topicInfo.topic_id == topicId){
                topicInfo.has_updated = false
                topicCommonAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Tracks how long the page stays visible; for example, shown at 10,000 ms and hidden at 25,000
     * ms reports a duration of 15,000.
     */
    override fun onFragmentVisible(isVisibleToUser: Boolean) {
        super.onFragmentVisible(isVisibleToUser)
        isFragmentVisible = isVisibleToUser

        if (isVisibleToUser) {
            lastVisiableTime = System.currentTimeMillis()
        } else {
            // Skips the report until the page has been shown at least once; the start time is not
            // reset after reporting.
            if (lastVisiableTime != 0L) {
                val duration = System.currentTimeMillis() - lastVisiableTime
                EventTrack.getInstance().track("App_Page_Duration", mapOf("page_name" to "mine", "duration" to duration))
            }
        }
    }
}
