package com.vallatix.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vallatix.common.model.AllTopicFeedRespData
import com.vallatix.framework.utils.SPStorageUtil
import com.vallatix.main.repository.HomeRepository
import com.vallatix.main.scheme.SchemeActivity
import com.vallatix.main.ui.dialog.ArticleSourceListDialog
import com.vallatix.main.ui.dialog.FeedbackDialog
import com.vallatix.main.ui.discover.TabDiscoverFragment
import com.vallatix.main.ui.home.TabTrackFragment
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.main.view.GuideOverlayView
import com.vallatix.network.TestBackend
import com.vallatix.storage.Storage
import kotlinx.coroutines.runBlocking
import news.zhiliao.reader.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Home shell, tracking feed and article actions (group A: the stand-in's ab/cate answers A), from a
 * new user's login through onboarding to MainActivity, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so the lists lay out more rows
class HomeJobsTest {
    private val driver = AppDriver()
    private val app = driver.app

    @Test
    fun homeShellTrackingFeedAndArticleActions() {
        driver.launch()
        driver.agreeAndLogin("13800001010")
        driver.click("btnBegin")
        driver.pageCalls("onboardingAction", JSONObject().put("name", "complete").put("registerPush", 0))
        val main = driver.top as MainActivity
        val nav = main.findViewById<BottomNavigationView>(id("nav_view"))!!

        // group A: the tracking fragment under 追踪; the server's group is kept for the next start
        val home = fragment(main, "home")
        assertTrue(home is TabTrackFragment)
        assertEquals("追踪", nav.menu.findItem(R.id.navi_home).title)
        assertTrue(SPStorageUtil.getInstance().getStringValueBySP("abtest_info", "").contains("\"group\":\"A\""))

        // the tab-bar guide: two steps, then it is gone and marked shown
        val drawer = main.findViewById<DrawerLayout>(id("drawer_layout"))!!
        val guide = (0 until drawer.childCount).map(drawer::getChildAt).first { it is GuideOverlayView }
        tap(guide)
        assertTrue(guide.parent != null)
        tap(guide)
        assertNull(guide.parent)
        assertTrue(Storage.getInstance().mmKv.decodeBool("has_shown_tabbar_guide_1.1.6", false))

        // the drawer opens from the home title bar
        driver.click(home.requireView(), "open_drawer")
        repeat(30) { // the frames that run the drawer's slide (Robolectric draws none)
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        drawer.closeDrawer(GravityCompat.START, false)

        // the centre button opens the topic-create page
        driver.click(main.window.decorView, "fab_center")
        assertTrue(pageUrl().endsWith("/topic/create"))

        // the bottom tabs switch home and discover
        nav.selectedItemId = R.id.navi_discover
        driver.settle()
        assertTrue(fragment(main, "discover").isVisible && home.isHidden)
        nav.selectedItemId = R.id.navi_home
        driver.settle()
        assertTrue(home.isVisible && fragment(main, "discover").isHidden)

        // tracking feed: the default topics and their latest articles, as the server orders them
        val feed = trackingFeed()
        assertEquals(listOf("t101", "t201"), feed.feed_list!!.map { it.topic_info.topic_id })
        feed.feed_list!!.forEach { assertTrue(driver.shownText(home.requireView(), it.articles[0].title) != null) }

        // like: the server counts it and the icon turns liked
        val ai = feed.feed_list!![0]
        val liked = ai.articles[0]
        driver.near(home.requireView(), liked.title, "iv_article_like_icon").performClick()
        driver.settle()
        val likedNow = trackingFeed().feed_list!![0].articles.first { it.entry_id == liked.entry_id }
        assertEquals(liked.like_count + 1, likedNow.like_count)
        assertTrue(likedNow.user_has_like)
        val icon = driver.near(home.requireView(), liked.title, "iv_article_like_icon") as android.widget.ImageView
        assertEquals(R.drawable.ic_like_clicked, shadowOf(icon.drawable).createdFromResId)

        // the source list of an article in an editable topic: shield the first source, then unshield it
        driver.near(home.requireView(), liked.title, "ll_article_source").performClick()
        driver.settle()
        val sources = ShadowDialog.getLatestDialog() as ArticleSourceListDialog
        assertTrue(sources.isShowing)
        val moreButton = driver.find("iv_more", sources.window!!.decorView)
        assertEquals(View.VISIBLE, moreButton.visibility)
        moreButton.performClick()
        assertEquals("屏蔽该信源", shieldOption().text)
        shieldOption().performClick()
        driver.settle()
        assertTrue(sourceShielded(liked.entry_id))
        assertEquals(View.VISIBLE, driver.find("tv_shielded_label", sources.window!!.decorView).visibility)
        driver.find("iv_more", sources.window!!.decorView).performClick()
        assertEquals("取消屏蔽", shieldOption().text)
        shieldOption().performClick()
        driver.settle()
        assertFalse(sourceShielded(liked.entry_id))
        sources.dismiss()

        // not interested: the server takes the article out, and the refreshed feed no longer shows it
        val dropped = ai.articles[1]
        driver.near(home.requireView(), dropped.title, "iv_article_feedback_icon").performClick()
        driver.settle()
        val feedback = ShadowDialog.getLatestDialog() as FeedbackDialog
        driver.click(feedback.window!!.decorView, "title1")
        assertTrue(trackingFeed().feed_list!!.flatMap { it.articles }.none { it.entry_id == dropped.entry_id })
        nav.selectedItemId = R.id.navi_home // tapping the shown tab again refreshes the feed
        driver.settle()
        assertNull(driver.shownText(home.requireView(), dropped.title))

        // tapping an article opens it (the first article's content, whose root the include names topic_article_1)
        driver.near(home.requireView(), liked.title, "topic_article_1").performClick()
        driver.settle()
        assertTrue(pageUrl().contains("/article/${liked.entry_id}?from=follow"))

        // a deep link to the discover tab (zhiliao://Root/locateTab?index=1) opens home on discover
        // (notifications allowed before, so this start asks for nothing)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("zhiliao://Root/locateTab?index=1"))
            .setClassName(app, SchemeActivity::class.java.name))
        val located = driver.top as MainActivity
        assertEquals(R.id.navi_discover, located.findViewById<BottomNavigationView>(id("nav_view"))!!.selectedItemId)
        val discover = fragment(located, "discover") as TabDiscoverFragment
        assertTrue(discover.isVisible)

        // an account that follows nothing: unsubscribing both topics from discover empties the feed
        driver.near(discover.requireView(), "人工智能进展", "topic_has_subscribed_view").performClick()
        driver.settle()
        driver.find("view_pager", discover.requireView()).let { (it as ViewPager2).currentItem = 1 }
        driver.settle()
        driver.near(discover.requireView(), "宏观经济", "topic_has_subscribed_view").performClick()
        driver.settle()
        assertTrue(trackingFeed().feed_list!!.isEmpty())
        val emptyHome = fragment(located, "home").requireView()
        assertEquals(View.VISIBLE, driver.find("content_empty_view", emptyHome).visibility)
        assertEquals("还未追踪任何话题\n追踪后可在此查看话题更新", (driver.find("empty_tips_text", emptyHome) as TextView).text)
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun fragment(main: MainActivity, tag: String): Fragment = main.supportFragmentManager.findFragmentByTag(tag)!!

    /** The url the top screen (WebPageActivity) was opened with. */
    private fun pageUrl(): String = (driver.top as WebPageActivity).intent.getStringExtra("url")!!

    /** The tracking feed as the server now holds it for the logged-in user (through the app's own repository). */
    private fun trackingFeed(): AllTopicFeedRespData = runBlocking {
        HomeRepository().getAllTopicFeedList(mapOf("sort_type" to 1, "cursor" to "", "need_all" to false))!!
    }

    private fun sourceShielded(entryId: String) =
        trackingFeed().feed_list!!.flatMap { it.articles }.first { it.entry_id == entryId }.meta_data!![0].shielded

    private fun shieldOption(): TextView {
        val popup = shadowOf(app).latestPopupWindow
        return popup.contentView.findViewById(id("tv_shield_option"))
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        driver.settle()
    }


    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }
}
