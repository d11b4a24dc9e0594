/*
 * Verifies that TokenInterceptor, on an answer carrying code 10010, 988 or 50000, obtains new
 * tokens and repeats the request with them. The first test ages the tokens on Backend and goes
 * through HomeRepository. The second builds its own OkHttpClient in which a last interceptor fakes
 * the token code for the first attempt only and records the access-token header of every attempt.
 * Both tests check that the saved user keeps its uid but gets a different access token.
 */
package com.vallatix.network

import backend.Backend
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.main.repository.HomeRepository
import com.vallatix.network.constant.PUB_URL
import com.vallatix.network.interceptor.HeaderInterceptor
import com.vallatix.network.interceptor.TokenInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * TokenInterceptor: 10010, 988 and 50000 refresh the token at the stand-in and retry with the new one.
 */
@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {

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
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        // The returned user keeps the tokens from before the refresh, for comparison after it.
        val user = BackendRepositoryTest.login("13800138004")
        // the stand-in now answers 10010 to the old access token
        Backend.expireAccessTokens()
        // A non-null result means the request succeeded after the token was replaced.
        val subscribed = runBlocking { HomeRepository().getUserSubTopicList(mapOf("query_sub_type" to 0)) }
        assertNotNull(subscribed)
        // The interceptor replaces the tokens in UserServiceProvider, so the new ones are read
        // back from there.
        val refreshed = UserServiceProvider.getUserInfo()!!
        assertEquals(user.uid, refreshed.uid)
        assertNotEquals(user.access_token, refreshed.access_token)
    }

    @Test
    fun codes988And50000AlsoRefreshAndRetry() {
        for (code in listOf(988, 50000)) {
            // Logging in on each pass resets the saved tokens, so the first attempt in each pass
            // must carry this user's access token.
            val user = BackendRepositoryTest.login("13800138005")
            val sentTokens = mutableListOf<String?>()
            // answers the first call with the code, lets the retry through to the stand-in
            val client = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(TokenInterceptor())
                .addInterceptor(Interceptor { chain ->
                    sentTokens.add(chain.request().header("access-token"))
                    // Interceptors run in the order they were added. HeaderInterceptor sets the
                    // headers, TokenInterceptor sees the answer, and this last one records each
                    // attempt's token as actually sent. Only the first attempt gets the fake code;
                    // the retry goes on to Backend.
                    if (sentTokens.size == 1) expiredResponse(chain.request(), code) else chain.proceed(chain.request())
                })
                .build()
            // The URL has to reach Backend for the retry to return code 0, which depends on
            // TestBackend.start having run first.
            val request = Request.Builder().url("${PUB_URL}api/topic/v1/user_sub_topic/get")
                .post("""{"query_sub_type":0}""".toRequestBody("application/json".toMediaType())).build()
            val body = client.newCall(request).execute().body!!.string()
            // Two attempts means the original request plus exactly one retry.
            assertEquals(2, sentTokens.size)
            assertEquals(user.access_token, sentTokens[0])
            // The retry carries the token saved after the refresh, not the old one.
            assertEquals(UserServiceProvider.getUserInfo()!!.access_token, sentTokens[1])
            assertNotEquals(user.access_token, sentTokens[1])
            // The body is passed as the assertion message, so a failure shows what came back.
            assertTrue(body, body.contains("\"code\":0"))
        }
    }

    /**
     * Builds an HTTP 200 answer whose JSON body carries the token code. The status gives no sign
     * of the error, so only the body can trigger the refresh.
     */
    private fun expiredResponse(request: Request, code: Int): Response = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body("""{"data":null,"code":$code,"msg":"expired"}""".toResponseBody("application/json".toMediaType()))
        .build()
}
