package com.vallatix.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.adapter.RecommendArticleTrackAdapter
import com.vallatix.main.repository.HomeRepository
import com.vallatix.main.ui.discover.TabDiscoverFragment
import com.vallatix.main.ui.home.HomeFragment
import com.vallatix.main.ui.home.RecommendHomeFragment
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import kotlinx.coroutines.runBlocking
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Discover and subscriptions, in group B (HomeFragment with the Mine and Recommend feeds, picked
 * through the app's own Test_ABTest override), from a new user's login to MainActivity, against the
 * backend stand-in (free quota 5; a new user follows t101 and t201).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so the lists lay out more rows
class DiscoverJobsTest {
    private val driver = AppDriver()
    private val app = driver.app

    @Test
    fun discoverSubscribeUnsubscribeAndQuota() {
        driver.launch()
        SPStorageUtil.getInstance().putStringValueBySP("Test_ABTest", "B")
        driver.agreeAndLogin("13800001020")
        driver.click("btnBegin")
        driver.pageCalls("onboardingAction", JSONObject().put("name", "complete").put("registerPush", 0))
        val main = driver.top as MainActivity
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val recommend = home.mFragments[1] as RecommendHomeFragment
        val nav = main.findViewById<BottomNavigationView>(id("nav_view"))!!

        // discover: the categories as tabs, the first category's topics, their exposure reported
        nav.selectedItemId = R.id.navi_discover
        driver.settle()
        val discover = main.supportFragmentManager.findFragmentByTag("discover") as TabDiscoverFragment
        val texts = driver.screenTexts()
        listOf("科技", "财经", "健康", "文化", "人工智能进展", "新能源汽车", "航天探索").forEach {
            assertTrue(it, texts.contains(it))
        }
        assertTrue(Backend.exposures("t102") > 0)

        // subscribe from discover: the server holds it, the row turns subscribed, the recommend
        // feed's rows of that topic follow the broadcast, and the Mine feed refreshes with it
        assertTrue(recommendRows(recommend, "t102").isNotEmpty())
        assertTrue(recommendRows(recommend, "t102").none { it })
        driver.near(discover.requireView(), "新能源汽车", "topic_subscribe_view").performClick()
        driver.settle()
        assertEquals(setOf("t101", "t201", "t102"), subscribed())
        assertEquals(View.VISIBLE, driver.near(discover.requireView(), "新能源汽车", "topic_has_subscribed_view").visibility)
        assertTrue(recommendRows(recommend, "t102").all { it })
        nav.selectedItemId = R.id.navi_home
        driver.settle()
        assertTrue(driver.screenTexts().contains("新能源汽车"))
        nav.selectedItemId = R.id.navi_discover
        driver.settle()

        // unsubscribe from discover
        driver.near(discover.requireView(), "新能源汽车", "topic_has_subscribed_view").performClick()
        driver.settle()
        assertEquals(setOf("t101", "t201"), subscribed())
        assertEquals(View.VISIBLE, driver.near(discover.requireView(), "新能源汽车", "topic_subscribe_view").visibility)
        assertTrue(recommendRows(recommend, "t102").none { it })

        // subscribe from the recommend feed
        nav.selectedItemId = R.id.navi_home
        driver.settle()
        home.changePageIndex(1)
        driver.settle()
        driver.near(recommend.requireView(), "博物馆与展览", "subscribe_view").performClick()
        driver.settle()
        assertEquals(setOf("t101", "t201", "t401"), subscribed())
        assertTrue(recommendRows(recommend, "t401").all { it })

        // the quota (5 for a free user) is full: the next subscribe opens the purchase page
        nav.selectedItemId = R.id.navi_discover
        driver.settle()
        driver.near(discover.requireView(), "新能源汽车", "topic_subscribe_view").performClick()
        driver.settle()
        driver.near(discover.requireView(), "航天探索", "topic_subscribe_view").performClick()
        driver.settle()
        assertEquals(5, subscribed().size)
        (driver.find("view_pager", discover.requireView()) as ViewPager2).currentItem = 1
        driver.settle()
        driver.near(discover.requireView(), "资本市场", "topic_subscribe_view").performClick()
        driver.settle()
        assertTrue((driver.top as WebPageActivity).intent.getStringExtra("url")!!.endsWith("/purchase"))
        assertFalse(subscribed().contains("t202"))
        assertEquals(View.VISIBLE, driver.near(discover.requireView(), "资本市场", "topic_subscribe_view").visibility)
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** The topics the server holds as the user's subscriptions. */
    private fun subscribed(): Set<String> = runBlocking {
        HomeRepository().getUserSubTopicList(mapOf("query_sub_type" to 0))!!.user_subscribes!!.map { it.topic_id }.toSet()
    }

    /** The subscribed flag of each recommend-feed row of the topic. */
    private fun recommendRows(recommend: RecommendHomeFragment, topicId: String): List<Boolean> {
        val list = driver.find("recycler_all", recommend.requireView()) as RecyclerView
        return (list.adapter as RecommendArticleTrackAdapter).data.filter { it.topic_id == topicId }
            .map { it.topic_info?.has_subscribe == true }
    }


    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
