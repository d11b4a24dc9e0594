package com.vallatix.main.fragment

import android.Manifest
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.Gson
import com.vallatix.common.model.TopicInfo
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.main.MainActivity
import com.vallatix.main.R
import com.vallatix.framework.adapter.BaseBindViewHolder
import com.vallatix.main.adapter.DrawerTopicAdapter
import com.vallatix.main.databinding.ItemDrawerTopicBinding
import com.vallatix.main.repository.HomeRepository
import com.vallatix.main.ui.web.WebPageActivity
import com.vallatix.network.TestBackend
import com.vallatix.user.activity.FeedBackActivity
import com.vallatix.user.activity.UserInfoActivity
import com.vallatix.user.activity.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import news.zhiliao.reader.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The drawer, from the launcher against the backend stand-in: the VIP state the server holds (none,
 * active with its expiry, expired), the subscribed and paused topics, the renew and pause dialogs
 * and the entries. Billing is the test's part: it sets the VIP expiry the stand-in holds.
 * The launcher scenario runs first: the program's singletons outlive a test method, so a later
 * start in the same JVM would not be a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DrawerJobsTest {
    private val driver = AppDriver()

    @Test
    fun drawerShowsTheServersVipStateAndTopics() {
        val main = home(driver, "13700001301")

        // a new user: no VIP, the two default topics of a free quota of 5
        openDrawer(driver, main)
        assertTrue(shown(main, "vip_notopen_group"))
        assertFalse(shown(main, "vip_open_group"))
        assertEquals("解锁VIP", text(main, "vip_notopen_title"))
        assertEquals("立即开通", text(main, "vip_notopen_open_btn"))
        assertEquals("还可追踪3个", text(main, "user_track_count"))
        assertEquals(listOf("人工智能进展", "宏观经济"), topics(main).sorted())
        assertTrue(shown(main, "welfare_group"))

        // a topic row opens the topic's page
        val rows = driver.find("drawer_group_list", drawer(main)) as RecyclerView
        val topicId = ((rows.adapter as DrawerTopicAdapter).data[0] as TopicInfo).topic_id
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.settle()
        assertEquals(WebPageActivity::class.java, driver.top!!.javaClass)
        assertTrue(driver.top!!.intent.getStringExtra("url")!!.endsWith("/topic/$topicId?from=sidebar"))

        // the entries: settings, feedback, user info (avatar and name)
        for ((entry, screen) in listOf(
            "user_setting" to SettingActivity::class.java,
            "user_feedback" to FeedBackActivity::class.java,
            "user_avatar" to UserInfoActivity::class.java,
            "user_name" to UserInfoActivity::class.java
        )) {
            driver.click(drawer(main), entry)
            assertEquals(entry, screen, driver.top!!.javaClass)
        }

        // VIP bought, two days left; four more topics subscribed within the VIP quota of 30
        vipFor(2)
        subscribe("t102", "t103", "t202", "t203")
        openDrawer(driver, main)
        assertTrue(shown(main, "vip_open_group"))
        assertFalse(shown(main, "vip_notopen_group"))
        assertEquals("还有2天到期", text(main, "vip_open_time"))
        assertEquals("还可追踪24个", text(main, "user_track_count"))
        assertEquals(6, topics(main).size)

        // VIP ran out: the free quota holds the five first topics, the latest one is paused; the
        // renew reminder shows once, and the pause notice keeps back while it does
        vipFor(-1)
        openDrawer(driver, main)
        assertEquals("VIP已到期", text(main, "vip_notopen_title"))
        assertEquals("仅更新最近追踪的10个话题", text(main, "vip_notopen_desc"))
        assertEquals("立即续费", text(main, "vip_notopen_open_btn"))
        assertEquals("5/5免费额度已用完", text(main, "user_track_count"))
        assertFalse(topics(main).contains("消费趋势"))
        assertNull(dialog(main, "TopicPauseDialogFragment"))
        val renew = dialog(main, "VipRenewDialogFragment")!!
        driver.click(renew.requireView(), "btn_action")
        assertEquals(WebPageActivity::class.java, driver.top!!.javaClass)
        assertTrue(driver.top!!.intent.getStringExtra("url")!!.endsWith("/purchase"))

        // renewed, one more topic, ran out again: a newly paused topic is told, the reminder not again
        vipFor(30)
        subscribe("t301")
        vipFor(-1)
        openDrawer(driver, main)
        assertNull(dialog(main, "VipRenewDialogFragment"))
        val pause = dialog(main, "TopicPauseDialogFragment")!!
        assertEquals(
            "因长时间未浏览，消费趋势等2个话题已停更，可至话题详情页恢复。",
            (driver.find("tv_subtitle", pause.requireView()) as TextView).text.toString()
        )
    }

    @Test
    fun topicRowsMarkPausedAndOwnTopicsAndRingOnlyWithNotifications() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = DrawerTopicAdapter()
        val themed = ContextThemeWrapper(app, app.applicationInfo.theme)
        val list = RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed) }
        fun row(json: String): ItemDrawerTopicBinding {
            adapter.setData(listOf(Gson().fromJson(json, TopicInfo::class.java)))
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
            adapter.onBindViewHolder(holder, 0)
            @Suppress("UNCHECKED_CAST")
            return (holder as BaseBindViewHolder<ItemDrawerTopicBinding>).binding
        }

        val paused = row("""{"topic_id":"a","name":"A","surface_url":"","is_expired":true,"is_mine":true,"notification_enabled":true}""")
        assertEquals("A", paused.topicTitle.text.toString())
        assertEquals("暂停更新", paused.topicStatusBadge.text.toString())
        assertEquals(View.VISIBLE, paused.topicStatusBadge.visibility)
        assertEquals(View.GONE, paused.topicBell.visibility)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val mine = row("""{"topic_id":"b","name":"B","surface_url":"","is_mine":true,"notification_enabled":true}""")
        assertEquals("我的", mine.topicStatusBadge.text.toString())
        assertEquals(View.VISIBLE, mine.topicBell.visibility)

        val plain = row("""{"topic_id":"c","name":"C","surface_url":""}""")
        assertEquals(View.GONE, plain.topicStatusBadge.visibility)
        assertEquals(View.GONE, plain.topicBell.visibility)
    }

    private fun text(main: MainActivity, id: String) = (driver.find(id, drawer(main)) as TextView).text.toString()

    private fun shown(main: MainActivity, id: String) = driver.find(id, drawer(main)).visibility == View.VISIBLE

    private fun topics(main: MainActivity): List<String> {
        val list = driver.find("drawer_group_list", drawer(main)) as RecyclerView
        return (list.adapter as DrawerTopicAdapter).data.map { (it as TopicInfo).name }
    }

    private fun dialog(main: MainActivity, tag: String) =
        main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The user subscribes to topics (as the discover screen does, through the app's repository). */
    private fun subscribe(vararg topicIds: String) = runBlocking {
        topicIds.forEach { HomeRepository().upsertSubTopic(mapOf("topic_id" to it)) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.start()
        }

        /** A fresh install: agreed, logged in by SMS and through onboarding, on the home screen. */
        fun home(driver: AppDriver, phone: String): MainActivity = driver.loginToHome(phone) as MainActivity

        fun drawer(main: MainActivity): View =
            main.supportFragmentManager.findFragmentById(R.id.drawer_fragment)!!.requireView()

        /**
         * The user opens the drawer from the tracking tab (closing it first if it is open), and the
         * frames of its slide are run.
         */
        fun openDrawer(driver: AppDriver, main: MainActivity) {
            val layout = driver.find("drawer_layout", main.window.decorView) as DrawerLayout
            layout.closeDrawer(GravityCompat.START, false)
            driver.click(main.window.decorView, "open_drawer")
            for (frame in 0 until 100) {
                if (layout.isDrawerOpen(GravityCompat.START)) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                layout.computeScroll()
            }
            assertTrue(layout.isDrawerOpen(GravityCompat.START))
            driver.settle()
        }

        /** Billing's part: the server holds VIP for the user until so many days from now (negative: ran out). */
        fun vipFor(days: Long): Long {
            val expire = System.currentTimeMillis() / 1000 + days * 86400
            Backend.setVipExpire(UserServiceProvider.getUserInfo()!!.uid!!, expire)
            return expire
        }
    }
}
