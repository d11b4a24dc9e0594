package com.vallatix.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.adapter.MineArticleTrackAdapter
import com.vallatix.main.adapter.RecommendArticleTrackAdapter
import com.vallatix.main.repository.HomeRepository
import com.vallatix.main.ui.dialog.FeedbackDialog
import com.vallatix.main.ui.home.HomeFragment
import com.vallatix.main.ui.home.MineHomeFragment
import com.vallatix.main.ui.home.RecommendHomeFragment
import com.vallatix.network.TestBackend
import kotlinx.coroutines.runBlocking
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Group B of the home shell (picked through the app's own Test_ABTest override): HomeFragment with
 * the Mine tracking feed and its sort, and the recommend feed with its paging, against the backend
 * stand-in (28 seed articles, pages of 10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so the lists lay out more rows
class HomeRecommendJobsTest {
    private val driver = AppDriver()
    private val app = driver.app

    @Test
    fun mineFeedSortAndRecommendFeedPaging() {
        driver.launch()
        SPStorageUtil.getInstance().putStringValueBySP("Test_ABTest", "B")
        driver.agreeAndLogin("13800001030")
        driver.click("btnBegin")
        // the guide page reports the user's two default topics, so home opens on Mine
        driver.pageCalls("onboardingAction", JSONObject().put("name", "complete").put("registerPush", 0)
            .put("subscribeCount", 2))
        val main = driver.top as MainActivity

        // group B: HomeFragment under 首页, with the Mine and Recommend tabs, Mine first
        assertEquals("首页", main.findViewById<BottomNavigationView>(id("nav_view"))!!.menu.findItem(R.id.navi_home).title)
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val tabs = driver.find("main_top_tab", home.requireView()) as TabLayout
        assertEquals(listOf("我的", "推荐"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(id("tab_text"))!!.text.toString()
        })
        assertEquals(0, tabs.selectedTabPosition)

        // Mine: the tracking feed in time order (the default), then by the smart sort from the sort popup
        val mine = home.mFragments[0] as MineHomeFragment
        assertEquals(trackingOrder(1), mineOrder(mine))
        val sortView = driver.find("sort_view", mine.requireView()) as TextView
        assertEquals("时间排序", sortView.text)
        sortView.performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(id("sort_smart_layout"))!!.performClick()
        driver.settle()
        assertEquals("智能排序", sortView.text)
        assertEquals(2, SPStorageUtil.getInstance().getIntValueBySP("sort_type", 0))
        assertEquals(trackingOrder(2), mineOrder(mine))

        // Recommend: the server's first page, then the next pages by cursor until has_more ends
        tabs.getTabAt(1)!!.select()
        driver.settle()
        val recommend = home.mFragments[1] as RecommendHomeFragment
        val list = driver.find("recycler_all", recommend.requireView()) as RecyclerView
        val adapter = list.adapter as RecommendArticleTrackAdapter
        val all = runBlocking {
            HomeRepository().getRecommendFeed(mapOf("scene" to 2, "cursor" to 0, "limit" to 30, "session_id" to ""))!!
        }.rec_items!!.map { it.entry_id }
        assertEquals(28, all.size)
        // the first page, and the next ones the list asks for itself while 8 rows or fewer remain
        val ids = { adapter.data.map { it.entry_id } }
        assertTrue(ids().size >= 10)
        assertEquals(all.take(ids().size), ids())
        val refreshLayout = driver.find("refresh_all_layout", recommend.requireView()) as SmartRefreshLayout
        repeat(3) {
            if (ids().size < all.size) {
                refreshLayout.autoLoadMore()
                driver.settle()
            }
        }
        assertEquals(all, ids())
        assertTrue(adapter.hasFooterView())

        // not interested in the first article, then pull to refresh: the feed comes back without it
        list.scrollToPosition(0)
        driver.settle()
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        driver.find("iv_article_feedback_icon", first).performClick()
        driver.settle()
        val feedback = ShadowDialog.getLatestDialog() as FeedbackDialog
        driver.click(feedback.window!!.decorView, "title1")
        refreshLayout.autoRefresh()
        driver.settle()
        val rest = all.drop(1)
        assertEquals(rest.take(ids().size), ids())

        // a next page still on its way when the feed is pulled to refresh: the refreshed first page
        // replaces the list, and the late page is dropped
        recommend.onLoadMore(refreshLayout)
        Thread.sleep(1000) // its answer is posted to the main thread, not yet delivered
        recommend.onRefresh(refreshLayout)
        driver.settle()
        assertEquals(rest.take(10), ids())
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** The topic order of the tracking feed as the server gives it for a sort type. */
    private fun trackingOrder(sortType: Int): List<String> = runBlocking {
        HomeRepository().getAllTopicFeedList(mapOf("sort_type" to sortType, "cursor" to "", "need_all" to false))!!
    }.feed_list!!.map { it.topic_info.topic_id }

    private fun mineOrder(mine: MineHomeFragment): List<String> {
        val concat = (driver.find("recycler_all", mine.requireView()) as RecyclerView).adapter as ConcatAdapter
        return (concat.adapters[1] as MineArticleTrackAdapter).data.map { it.topic_info.topic_id }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
