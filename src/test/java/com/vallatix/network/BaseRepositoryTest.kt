/*
 * Checks how BaseRepository.requestResponse turns backend answer codes into results. A
 * missing-token answer makes it broadcast login_token_timeout through LocalBroadcastManager and
 * return null. Another nonzero code surfaces as an ApiException carrying the server's code and
 * message. Backend starts once for the class, and storage and the user service are set up before
 * each test.
 */
package com.vallatix.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.error.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The rules of BaseRepository.requestResponse, against the backend stand-in's answers.
 */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            TestBackend.start()
        }
    }

    @Before
    fun initApp() {
        TestBackend.initApp()
    }

    @Test
    fun tokenCodesBroadcastLoginTimeoutAndGiveNull() {
        // logged out: the stand-in answers 991 (no token)
        UserServiceProvider.clearUserInfo()
        // The receiver is registered before the request, so the broadcast cannot be sent before
        // anything listens for it.
        val received = mutableListOf<Intent>()
        val context = RuntimeEnvironment.getApplication()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter("login_token_timeout"))
        val feed = runBlocking { HomeRepository().getUserSubTopicList(mapOf("query_sub_type" to 0)) }
        // LocalBroadcastManager delivers through a handler on the main looper, which Robolectric
        // holds paused. Idling it runs the pending delivery before received is checked.
        ShadowLooper.idleMainLooper()
        assertNull(feed)
        // Exactly one broadcast is expected for one failed request.
        assertEquals(1, received.size)
    }

    @Test
    fun otherCodesThrowApiExceptionWithTheServerMessage() {
        // The shared login saves this user so the upserts below are authenticated. An unused phone
        // starts from the default subscriptions only.
        BackendRepositoryTest.login("13800138003")
        val repository = HomeRepository()
        // new users hold the 2 default topics; the free quota is 5
        listOf("t102", "t103", "t202").forEach { runBlocking { repository.upsertSubTopic(mapOf("topic_id" to it)) } }
        try {
            runBlocking { repository.upsertSubTopic(mapOf("topic_id" to "t203")) }
            // fail throws an AssertionError, not an ApiException, so it escapes the catch below
            // and fails the test.
            fail("a full quota must throw")
        } catch (e: ApiException) {
            assertEquals(300008, e.errCode)
            assertEquals("订阅数量已达上限", e.errMsg)
        }
        // Reading the list again shows that a refused upsert left no subscription behind.
        val subscribed = runBlocking { repository.getUserSubTopicList(mapOf("query_sub_type" to 0)) }!!
        assertTrue(subscribed.user_subscribes.none { it.topic_id == "t203" })
    }
}
