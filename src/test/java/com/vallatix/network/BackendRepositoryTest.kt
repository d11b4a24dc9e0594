/*
 * Runs the app's LoginRepository and HomeRepository over real HTTP against Backend. The class
 * setup starts Backend once, and initApp prepares storage and the user service before each test.
 * Tests that need a session call login, which other test classes also use. It asks for an SMS code
 * for the AES-encrypted phone, reads that code back from Backend, logs in, and saves the User so
 * that later requests carry its tokens.
 */
package com.vallatix.network

import backend.Backend
import com.vallatix.common.model.User
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.utils.AESUtil
import com.vallatix.login.LoginRepository
import com.vallatix.main.repository.HomeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Real requests through the app's repositories to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRepositoryTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // TestBackend.start only starts Backend while its port is negative, so every test
            // class can call it and all of them share one server and its state.
            TestBackend.start()
        }

        /** Logs in by SMS the way LoginActivity does and stores the user for HeaderInterceptor. */
        fun login(phone: String): User {
            // The encrypted value is both sent as the phone and used as the key for
            // Backend.smsCode, so the lookup two lines down must use it rather than the plain
            // number.
            val encrypted = AESUtil.encryptCBC(phone)!!
            val params = mutableMapOf<String, Any>("phone" to encrypted, "sub_source" to 1001, "source" to 10, "action" to 1)
            // The code request must come before smsCode, whose result is forced non-null with !!.
            runBlocking { LoginRepository().getYzmPost(params) }
            // params is mutable so that the same map, now with code added, serves the login call.
            params["code"] = Backend.smsCode(encrypted)!!
            val user = runBlocking { LoginRepository().login(params) }!!
            UserServiceProvider.saveUserInfo(user)
            return user
        }
    }

    @Before
    fun initApp() {
        TestBackend.initApp()
    }

    @Test
    fun smsLoginGivesUserWithTokens() {
        val user = login("13800138001")
        assertNotNull(user.uid)
        assertNotNull(user.access_token)
        assertNotNull(user.auth_token)
        assertTrue(user.binding_phone)
    }

    @Test
    fun categoriesComeFromTheSeed() {
        // Expects exactly the seeded category names in seed order, so any change to Backend's seed
        // data breaks this test.
        val categories = runBlocking { HomeRepository().getTopicCategory() }!!.topic_categories
        assertEquals(listOf("科技", "财经", "健康", "文化"), categories.map { it.name })
    }

    @Test
    fun subscribedTopicAppearsInTheUserList() {
        // Each test logs in with its own phone, which keeps the subscriptions of one test from
        // showing up in another on the shared server.
        login("13800138002")
        val repository = HomeRepository()
        runBlocking { repository.upsertSubTopic(mapOf("topic_id" to "t302")) }
        val subscribed = runBlocking { repository.getUserSubTopicList(mapOf("query_sub_type" to 0)) }!!
        assertTrue(subscribed.user_subscribes.any { it.topic_id == "t302" && it.has_subscribe })
        // The remaining count must equal the total minus the number used. For example, a total of
        // 5 with 3 subscribed gives 2.
        assertEquals(subscribed.user_sub_topic_total - subscribed.user_sub_topic_num, subscribed.user_sub_topic_remain)
    }

    @Test
    fun feedShowsTheNewestArticlesOfEachTopicAndCountsTheRest() {
        login("13800138006")
        val feed = runBlocking {
            HomeRepository().getAllTopicFeedList(mapOf("sort_type" to 1, "cursor" to "", "need_all" to false))
        }!!
        // t101, a default topic, holds 4 articles in the seed: 3 shown, 1 remaining
        val topic = feed.feed_list!!.first { it.topic_info.topic_id == "t101" }
        assertEquals(3, topic.articles.size)
        assertEquals(1, topic.remain)
        // Comparing with a copy sorted newest first checks the order. sortedByDescending is
        // stable, so articles with equal pub_time do not fail the check.
        assertEquals(topic.articles.sortedByDescending { it.pub_time }, topic.articles)
    }
}
