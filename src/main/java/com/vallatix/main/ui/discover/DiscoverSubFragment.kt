/*
 * Shows a paged, two-column staggered grid of topics for one category and keeps each card's
 * subscription state current. Paging is cursor-driven: onResume, pull-to-refresh and load-more all
 * call getTopicsFeedList with the stored cursor, and the topicFeedListLiveData observer either
 * replaces or appends the list depending on whether that cursor was empty, then stores the next
 * cursor. Subscribe and delete taps go from the adapter to the view model, and the resulting
 * adapter position comes back through subscriptionStatus. Local broadcasts update the subscription
 * flag of matching items in place.
 */
package com.vallatix.main.ui.discover

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.model.TopicInfo
import com.vallatix.common.view.exposure.RecyclerViewExposureTracker
import com.vallatix.eventtrack.EventTrack
import com.vallatix.framework.R
import com.vallatix.framework.base.BaseMvvmFragment
import com.vallatix.framework.decoration.StaggeredItemDecoration
import com.vallatix.framework.ext.dp2px
import com.vallatix.framework.ext.gone
import com.vallatix.framework.ext.visible
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.main.databinding.FragmentDiscoverSubFeedBinding
import com.vallatix.main.databinding.LayoutHomeLibTextItemBinding
import com.vallatix.main.ui.adapter.TopicsAdapter
import com.vallatix.main.viewmodel.TabDiscoverViewModel
import com.vallatix.network.constant.BASE_H5_URL
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DiscoverSubFragment:BaseMvvmFragment<FragmentDiscoverSubFeedBinding, TabDiscoverViewModel>(), OnLoadMoreListener,
    OnRefreshListener, TopicsAdapter.ItemInternalViewClickListener{

    /**
     * Inflated once and reused as the "no more data" footer, so every add and remove call works on
     * the same view instance.
     */
    private val layoutHomeLibTextItemBinding by lazy { LayoutHomeLibTextItemBinding.inflate(layoutInflater) }

    /**
     * 游标
     */
    var cursor = ""

    /**
     * 列表
     */
    private lateinit var mAdapter: TopicsAdapter

    /**
     * 是否首次加载数据
     */
    private var isFirstLoadData = true;

    /**
     * 列表间距装饰
     */
    private var itemDecoration: StaggeredItemDecoration? = null

    /**
     * Category id sent with every feed request; stays 0 if no arguments were supplied.
     */
    private var category = 0

    /**
     * Passed to the adapter and used as the tab name in click tracking.
     */
    private var categoryName = ""

    companion object {
        private const val ARG_SUB_TOPIC_CATEGORY = "arg_sub_topic_category"

        private const val ARG_SUB_TOPIC_CATEGORY_NAME = "arg_sub_topic_category_name"


        /**
         * Both values go into the arguments bundle so they survive fragment recreation;
         * onViewCreated reads them back.
         */
        fun newInstance(category: Int,  categoryName: String): DiscoverSubFragment {
            val fragment = DiscoverSubFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SUB_TOPIC_CATEGORY, category)
            bundle.putString(ARG_SUB_TOPIC_CATEGORY_NAME, categoryName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            category = it.getInt(ARG_SUB_TOPIC_CATEGORY)
            categoryName = it.getString(ARG_SUB_TOPIC_CATEGORY_NAME) ?: ""
        }

        // Paired with the unregister call in onDestroy.
        registerActionReceiver()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 初始化RecyclerView
        initRecyclerView()
        mBinding?.refreshLayout?.setOnRefreshListener(this)
        mBinding?.refreshLayout?.setOnLoadMoreListener(this)

    }

    override fun initData() {
        super.initData()
        mViewModel.topicFeedListLiveData.observe(viewLifecycleOwner) {
            // Both indicators are stopped and the shimmer hidden before the null check, so a null
            // result still ends any running refresh or load-more spinner.
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
            mBinding?.shimmerLayout?.gone()

            if (it == null) return@observe


            // An empty cursor means this response is the first page, because refreshAllData clears
            // the cursor and it is only overwritten further down. For example, page one arrives
            // with cursor "" and is set; if it returns cursor "abc", the next response sees "abc"
            // and is appended.
            if (cursor == "") {
                val dataIsEmpty = it.topics.isEmpty()
                // On a first page, the empty placeholder and the refresh layout are shown as
                // alternatives, never both at once.
                mBinding?.viewEmptyData?.isVisible = dataIsEmpty
                mBinding?.refreshLayout?.isVisible = !dataIsEmpty
                if (!dataIsEmpty) mAdapter.setData(it.topics)

            } else {
                mBinding?.viewEmptyData?.gone()
                mBinding?.tabRecyclerView?.isVisible = true
                mAdapter.addAll(it.topics)
            }
            // Load-more stays enabled only while the server reports more pages.
            mBinding?.refreshLayout?.setEnableLoadMore(it.has_more)
            cursor = it.cursor
            //没有更多数据时给个footview加一句无更多文字
            if (!it.has_more) {
                // The footer is added only once. Full-span layout params make it stretch across
                // both grid columns instead of filling a single cell.
                if (!mAdapter.hasFooterView()) {
                    mAdapter.removeFootView(layoutHomeLibTextItemBinding.root)
                    val nLayoutParam: StaggeredGridLayoutManager.LayoutParams = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    nLayoutParam.isFullSpan = true
                    mAdapter.addFootView(layoutHomeLibTextItemBinding.root, -1, nLayoutParam)
                }
            } else if (mAdapter.hasFooterView()) {
                mAdapter.removeFootView(layoutHomeLibTextItemBinding.root)
            }
        }

        // A non-negative value is taken as the adapter position of the changed item. The
        // "subscription_status" payload allows a partial rebind, and the tracked status is read
        // from the item's current has_subscribe flag. A negative value opens the purchase page
        // instead.
        mViewModel.subscriptionStatus.observe(viewLifecycleOwner) {
            it?.let {
                if (it >= 0) {
                    mAdapter.notifyItemChanged(it, "subscription_status")
                    val item = mAdapter.getItem(it) as TopicInfo
                    val map = mutableMapOf<String, Any>().apply {
                        put("topic_id", item.topic_id)
                        put("topic_name", item.name)
                        put("entry_point", "explore")
                        if (item.has_subscribe) {
                            put("status", "subscribe")
                        } else {
                            put("status", "unsubscribe")
                        }
                    }
                    EventTrack.getInstance().track("App_Topic_Subscribe", map)
                } else {
                    gotoPurchasePage()
                }
            }
        }

    }

    /**
     * Opens the purchase H5 page inside the article detail activity with its title bar hidden.
     */
    private fun gotoPurchasePage() {
        val url = "$BASE_H5_URL/purchase"
        ARouter.getInstance()
            .build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .withBoolean("hide_title", true)
            .navigation()
    }

    private fun initRecyclerView() {

        mAdapter = TopicsAdapter().apply {
            setCategoryName(this@DiscoverSubFragment.categoryName)
            setItemInternalViewClickListener(this@DiscoverSubFragment)
            // Debounce: the last accepted click time is stored as a tag on the clicked view, and a
            // click is handled only if more than 800 ms have passed since then. For example,
            // clicks at 1000 and 1500 leave only the first handled; a click at 1900 is accepted
            // because 900 > 800. A missing tag counts as 0.
            setOnItemClickListener { view, position ->
                // 防止快速重复点击
                val current = SystemClock.uptimeMillis()
                val last = view.getTag(R.id.click_time_stamp) as? Long
                if (current - (last ?: 0L) > 800) {
                    view.setTag(R.id.click_time_stamp, current)
                    val item = getItem(position) as TopicInfo?
                    item?.let {
                        gotoTopicDetailPage(it.topic_id, it.has_subscribe)
                        val itemMap = mutableMapOf<String, Any>().apply {
                            put("topic_id", item.topic_id)
                            put("topic_name", item.name)
                            put("tab_name", this@DiscoverSubFragment.categoryName)
                            put("click_area", "头像+内容")
                        }
                        EventTrack.getInstance().track("App_Explore_Topic_Click", itemMap)
                    }
                }
            }
        }

        mBinding?.tabRecyclerView?.let {
            // The adapter is detached before the layout manager is replaced, then attached again.
            it.adapter = null
            // The null check keeps repeated calls from stacking spacing decorations on the list.
            if(itemDecoration == null) {
                itemDecoration = StaggeredItemDecoration(dp2px(10F))
                itemDecoration?.let { it1 -> it.addItemDecoration(it1) }
            }
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.adapter = mAdapter

        }

        // Exposures are keyed by topic_id, with an empty key when the item is missing. Each
        // exposure is reported through the view model, and any exception while setting up the
        // tracker is swallowed so the list still works.
        try {
            mBinding?.tabRecyclerView?.let {
                RecyclerViewExposureTracker(it, {
                    val item = mAdapter.getItem(it) as TopicInfo?
                    return@RecyclerViewExposureTracker item?.topic_id ?: ""
                }, { key, position ->
                    val item = mAdapter.getItem(position) as TopicInfo?
                    mViewModel.reportArticleUserBehavior(item?.topic_id ?: "", 100)
                }, RecyclerViewExposureTracker.Config(5, 0), viewLifecycleOwner)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the cursor makes the observer treat the next response as a fresh first page.
     */
    private fun refreshAllData() {
        cursor = ""
        getTopicsFeedList()
    }

    override fun onResume() {
        super.onResume()
        // The shimmer appears only until the first load is triggered; later resumes skip it.
        if (isFirstLoadData) mBinding?.shimmerLayout?.visible()
        // A fetch happens only while the adapter is empty, so returning to a filled list does not
        // reload it.
        if (mAdapter.data.size == 0) {
            refreshAllData()
            isFirstLoadData = false
        }

    }

    /**
     * Continues from the cursor stored by the last response.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getTopicsFeedList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshAllData()
    }

    /**
     * Single entry point for the first-page load, refresh and paging; which of these it is depends
     * only on the current cursor.
     */
    fun getTopicsFeedList(){
        mViewModel.getTopicsFeedList(cursor, category)
    }
    fun gotoTopicDetailPage(topicId: String, hasSubscribed: Boolean) {
        val url = "$BASE_H5_URL/topic/$topicId?from=explore"
        ARouter.getInstance()
            .build("/main/article/ArticleDetailActivity")
            .withString("url", url)
            .withBoolean("hide_title", true)
            .navigation()
        // For a subscribed topic, an "action_topic_has_read" broadcast carrying the topicId is
        // sent through the application-wide local broadcast manager.
        if (hasSubscribed) LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).sendBroadcast(Intent(
            "action_topic_has_read").putExtra("topicId", topicId))
    }

    /**
     * Both callbacks pass the position along so the view model can report it back through
     * subscriptionStatus.
     */
    override fun subscribe(position: Int, item: TopicInfo) {
        mViewModel.upsertSubTopic(item, position)
    }
    override fun delete(position: Int, item: TopicInfo) {
        mViewModel.delSubTopic(item, position)
    }

    /**
     * The action strings must match the senders' strings exactly, spelling included, or the
     * broadcasts are never delivered.
     */
    private fun registerActionReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_topic_subscribe")
        intentFilter.addAction("action_topic_unsubscibe")
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).registerReceiver(actionReceiver, intentFilter)
    }
    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(VallaTixAppHelper.getApplication()).unregisterReceiver(actionReceiver)
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterActionReceiver()
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents with no action or no "topicId" extra are ignored.
            if (intent.action == null) return
            when (intent.action) {
                "action_topic_subscribe" -> {
                    val topicId = intent.getStringExtra("topicId")
                    topicId?.let {
                        refreshTopicSubcStatus(topicId, true)
                    }
                }
                "action_topic_unsubscibe" -> {
                    val topicId = intent.getStringExtra("topicId")
                    topicId?.let {
                        refreshTopicSubcStatus(topicId, false)
                    }
                }
            }
        }
    }

    /**
     * Every item whose topic_id matches is updated, so duplicate entries all change. Any
     * exception, such as the adapter not being initialized yet, is printed instead of being
     * thrown.
     */
    private fun refreshTopicSubcStatus(topicId: String, subStatus: Boolean) {
        try {
            mAdapter.data.forEachIndexed { index, item ->
                if (topicId == item.topic_id) {
                    item.has_subscribe = subStatus
                    mAdapter.notifyItemChanged(index, "subscription_status")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
