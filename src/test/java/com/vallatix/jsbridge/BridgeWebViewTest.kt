/*
 * Tests BridgeWebView's message exchange between native handlers and a page, playing the page's
 * side through the view's WebViewClient. Before each test the page starts and finishes loading,
 * and the bridge script must then be the last evaluated JavaScript. Page messages arrive in two
 * URL steps. A queue notice makes native evaluate the fetch call, and a return URL then carries
 * the URL-encoded JSON array. Messages to the page are recovered by unpacking the string argument
 * of the last evaluated _handleMessageFromNative call.
 */
package com.vallatix.jsbridge

import android.net.Uri
import android.webkit.WebViewClient
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * No script runs under Robolectric, so the tests play the page: they send its messages through the
 * yy:// URLs the bridge script uses, and read what native evaluates in the page.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeWebViewTest {

    private lateinit var webView: BridgeWebView
    private lateinit var client: WebViewClient

    @Before
    fun loadPage() {
        webView = BridgeWebView(RuntimeEnvironment.getApplication())
        // Taken from the Robolectric shadow, so this is the client the view installed on itself
        // and calls go through the bridge's own handling.
        client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, PAGE, null)
        client.onPageFinished(webView, PAGE)
        // Every test starts from this state, with the bridge script injected after the load
        // finished.
        assertEquals(BridgeWebView.BRIDGE_SCRIPT, lastScript())
    }

    private fun lastScript(): String? = shadowOf(webView).lastEvaluatedJavascript

    /** The page queues messages, native fetches the queue, and the page hands it over. */
    private fun pageSends(vararg messages: JSONObject) {
        // true means the bridge consumed the URL and the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"))
        assertEquals("WebViewJavascriptBridge._fetchQueue();", lastScript())
        // Uri.encode percent-encodes the JSON, so quotes, spaces and & inside the data survive
        // inside the URL.
        val queue = Uri.encode(JSONArray(messages.toList()).toString())
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/$queue"))
    }

    /** The message passed to the page by the last evaluated script. */
    private fun lastMessageToPage(): JSONObject {
        val script = lastScript()!!
        val call = "WebViewJavascriptBridge._handleMessageFromNative("
        assertTrue(script, script.startsWith(call) && script.endsWith(");"))
        // What remains is a JavaScript string literal; JSONTokener reads it as a JSON string,
        // undoing the escaping, and that text is then parsed as the message object.
        val quoted = script.removePrefix(call).removeSuffix(");")
        return JSONObject(JSONTokener(quoted).nextValue() as String)
    }

    @Test
    fun pageMessageReachesItsHandlerAndTheAnswerReachesThePage() {
        val received = mutableListOf<String>()
        webView.registerHandler("openWebview") { data, function ->
            received.add(data)
            // The answer contains quotes, so the test checks they survive the escaping into the
            // evaluated script.
            function.onCallBack("opened \"${JSONObject(data).getString("url")}\"")
        }
        webView.registerHandler("toast") { data, _ -> received.add("toast:$data") }

        // Two messages in one queue: the first carries a callbackId and expects an answer, the
        // second has none.
        pageSends(
            JSONObject().put("handlerName", "openWebview").put("callbackId", "cb_1_1")
                .put("data", JSONObject().put("url", "https://h5.app.example/a?b=1&c=d e")),
            JSONObject().put("handlerName", "toast").put("data", "plain text")
        )

        assertEquals(2, received.size)
        assertEquals("https://h5.app.example/a?b=1&c=d e", JSONObject(received[0]).getString("url"))
        assertEquals("toast:plain text", received[1])
        // The toast handler never answers, so the last script is the response to cb_1_1.
        val answer = lastMessageToPage()
        assertEquals("cb_1_1", answer.getString("responseId"))
        assertEquals("opened \"https://h5.app.example/a?b=1&c=d e\"", answer.getString("responseData"))
    }

    @Test
    fun callHandlerReachesThePageAndThePageResponseReachesTheCallback() {
        val responses = mutableListOf<String>()
        webView.callHandler("keyboardStatus", "{\"status\":\"show\",\"height\":300}") { responses.add(it) }

        val call = lastMessageToPage()
        assertEquals("keyboardStatus", call.getString("handlerName"))
        assertEquals("{\"status\":\"show\",\"height\":300}", call.getString("data"))
        // callHandler generated this id; the page must echo it as responseId for native to find
        // the callback.
        val callbackId = call.getString("callbackId")

        // An object given as responseData reaches the callback as its JSON text.
        pageSends(JSONObject().put("responseId", callbackId).put("responseData", JSONObject().put("ok", true)))
        assertEquals(listOf("{\"ok\":true}"), responses)

        // Each answer is taken once.
        pageSends(JSONObject().put("responseId", callbackId).put("responseData", "again"))
        // The repeated responseId finds no callback any more, so the count stays 1.
        assertEquals(1, responses.size)
    }

    @Test
    fun callsBeforeThePageHasTheBridgeWaitForIt() {
        // Starting a new load puts the page back before the bridge script, so a call made now must
        // not be evaluated yet.
        client.onPageStarted(webView, PAGE, null)
        webView.callHandler("webStatus", "{\"status\":\"didAppear\"}", null)
        // The last script is still the one from loadPage, so the call was held back.
        assertEquals(BridgeWebView.BRIDGE_SCRIPT, lastScript())

        // Finishing the load injects the script and then sends the held call, which is why the
        // call is the last script.
        client.onPageFinished(webView, PAGE)
        val call = lastMessageToPage()
        assertEquals("webStatus", call.getString("handlerName"))
        assertEquals("{\"status\":\"didAppear\"}", call.getString("data"))
        // A null callback sends no callbackId, so the page is not asked to answer.
        assertTrue(!call.has("callbackId"))
    }

    @Test
    fun messagesToUnknownHandlersAreDroppedAndUnnamedOnesGoToTheDefaultHandler() {
        val received = mutableListOf<String>()
        webView.registerHandler("toast") { data, _ -> received.add(data) }

        pageSends(JSONObject().put("handlerName", "noSuchHandler").put("data", "x").put("callbackId", "cb_2_1"))
        assertEquals(emptyList<String>(), received)
        // Nothing was sent back: the last script is still the queue fetch.
        assertEquals("WebViewJavascriptBridge._fetchQueue();", lastScript())

        // A message without handlerName goes to the default handler, which answers with a fixed
        // text while no registered handler runs.
        pageSends(JSONObject().put("data", "hello").put("callbackId", "cb_3_1"))
        val answer = lastMessageToPage()
        assertEquals("cb_3_1", answer.getString("responseId"))
        assertEquals("DefaultHandler response data", answer.getString("responseData"))
        assertEquals(emptyList<String>(), received)
    }

    @Test
    fun otherUrlsAreLeftToTheWebView() {
        // false lets the WebView load ordinary URLs itself.
        assertEquals(false, client.shouldOverrideUrlLoading(webView, PAGE))
    }

    companion object {
        private const val PAGE = "https://h5.app.example/article/1"
    }
}
