package com.vallatix.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView that exchanges JSON messages with its page.
 * <p>
 * Page to native: the script injected after each page load queues the page's messages and points
 * a hidden iframe at yy://__QUEUE_MESSAGE__/. BridgeWebViewClient catches that and asks the page
 * for its queue, which comes back as yy://return/_fetchQueue/ followed by the URL-encoded JSON
 * array of messages.
 * <p>
 * Native to page: each message is handed to WebViewJavascriptBridge._handleMessageFromNative
 * through evaluateJavascript, as a JSON string.
 * <p>
 * A message is {handlerName, data, callbackId}; the answer to one is {responseId, responseData}
 * with responseId set to the callbackId it answers. data and responseData reach the other side as
 * strings (an object sent by the page arrives as its JSON text).
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

	private static final String TAG = "BridgeWebView";

	static final String SCHEME = "yy://";
	static final String RETURN_DATA = SCHEME + "return/";
	static final String FETCH_QUEUE = RETURN_DATA + "_fetchQueue/";

	private static final String JS_FETCH_QUEUE = "WebViewJavascriptBridge._fetchQueue();";
	private static final String JS_HANDLE_MESSAGE = "WebViewJavascriptBridge._handleMessageFromNative(%s);";

	private static final String CALLBACK_ID = "callbackId";
	private static final String RESPONSE_ID = "responseId";
	private static final String RESPONSE_DATA = "responseData";
	private static final String DATA = "data";
	private static final String HANDLER_NAME = "handlerName";

	/**
	 * The page side of the bridge. Page code waits for the WebViewJavascriptBridgeReady event, then
	 * uses registerHandler / callHandler / send / init on window.WebViewJavascriptBridge.
	 */
	static final String BRIDGE_SCRIPT = "(function() {\n"
			+ "    if (window.WebViewJavascriptBridge) {\n"
			+ "        return;\n"
			+ "    }\n"
			+ "    var messagingIframe = document.createElement('iframe');\n"
			+ "    messagingIframe.style.display = 'none';\n"
			+ "    document.documentElement.appendChild(messagingIframe);\n"
			+ "    var sendMessageQueue = [];\n"
			+ "    var messageHandlers = {};\n"
			+ "    var responseCallbacks = {};\n"
			+ "    var uniqueId = 1;\n"
			+ "    function doSend(message, responseCallback) {\n"
			+ "        if (responseCallback) {\n"
			+ "            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();\n"
			+ "            responseCallbacks[callbackId] = responseCallback;\n"
			+ "            message.callbackId = callbackId;\n"
			+ "        }\n"
			+ "        sendMessageQueue.push(message);\n"
			+ "        messagingIframe.src = '" + SCHEME + "__QUEUE_MESSAGE__/';\n"
			+ "    }\n"
			+ "    function fetchQueue() {\n"
			+ "        var messageQueueString = JSON.stringify(sendMessageQueue);\n"
			+ "        sendMessageQueue = [];\n"
			+ "        messagingIframe.src = '" + FETCH_QUEUE + "' + encodeURIComponent(messageQueueString);\n"
			+ "    }\n"
			+ "    function handleMessageFromNative(messageJSON) {\n"
			+ "        var message = JSON.parse(messageJSON);\n"
			+ "        if (message.responseId) {\n"
			+ "            var responseCallback = responseCallbacks[message.responseId];\n"
			+ "            if (responseCallback) {\n"
			+ "                delete responseCallbacks[message.responseId];\n"
			+ "                responseCallback(message.responseData);\n"
			+ "            }\n"
			+ "            return;\n"
			+ "        }\n"
			+ "        var callbackId = message.callbackId;\n"
			+ "        var respond = function(responseData) {\n"
			+ "            if (callbackId) {\n"
			+ "                doSend({ responseId: callbackId, responseData: responseData });\n"
			+ "            }\n"
			+ "        };\n"
			+ "        var handler = message.handlerName ? messageHandlers[message.handlerName] : bridge._messageHandler;\n"
			+ "        if (handler) {\n"
			+ "            handler(message.data, respond);\n"
			+ "        }\n"
			+ "    }\n"
			+ "    var bridge = window.WebViewJavascriptBridge = {\n"
			+ "        init: function(messageHandler) { bridge._messageHandler = messageHandler; },\n"
			+ "        send: function(data, responseCallback) { doSend({ data: data }, responseCallback); },\n"
			+ "        registerHandler: function(handlerName, handler) { messageHandlers[handlerName] = handler; },\n"
			+ "        callHandler: function(handlerName, data, responseCallback) {\n"
			+ "            doSend({ handlerName: handlerName, data: data }, responseCallback);\n"
			+ "        },\n"
			+ "        _fetchQueue: fetchQueue,\n"
			+ "        _handleMessageFromNative: handleMessageFromNative\n"
			+ "    };\n"
			+ "    var readyEvent = document.createEvent('Events');\n"
			+ "    readyEvent.initEvent('WebViewJavascriptBridgeReady');\n"
			+ "    readyEvent.bridge = bridge;\n"
			+ "    document.dispatchEvent(readyEvent);\n"
			+ "})();";

	/**
	 * Handlers by name. WebViewPool clears this field by reflection under this exact name.
	 */
	private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

	/**
	 * Native callbacks waiting for the page's answer, by callbackId.
	 */
	private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();

	/**
	 * Answers page messages that name no handler.
	 */
	private final BridgeHandler defaultHandler = new DefaultHandler();

	/**
	 * Messages to the page held while no bridge script is there (before the first page finishes,
	 * and from each page start until it finishes); null while the page can take them at once.
	 */
	private List<JSONObject> startupMessages = new ArrayList<>();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private long uniqueId = 0;

	public BridgeWebView(Context context) {
		super(context);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Screens that set their own client extend BridgeWebViewClient to keep the bridge.
		setWebViewClient(new BridgeWebViewClient(this));
	}

	/**
	 * Registers handler under handlerName, replacing any earlier one; a null handler is ignored.
	 */
	public void registerHandler(String handlerName, BridgeHandler handler) {
		if (handler != null) {
			messageHandlers.put(handlerName, handler);
		}
	}

	/**
	 * Calls the page handler registered as handlerName with data. callBack, if any, gets the page's
	 * answer.
	 */
	public void callHandler(String handlerName, String data, CallBackFunction callBack) {
		doSend(handlerName, data, callBack);
	}

	/**
	 * Sends data to the page's default handler (the one given to WebViewJavascriptBridge.init).
	 */
	@Override
	public void send(String data) {
		send(data, null);
	}

	@Override
	public void send(String data, CallBackFunction responseCallback) {
		doSend(null, data, responseCallback);
	}

	private synchronized void doSend(String handlerName, String data, CallBackFunction responseCallback) {
		JSONObject message = new JSONObject();
		try {
			if (!TextUtils.isEmpty(handlerName)) {
				message.put(HANDLER_NAME, handlerName);
			}
			if (!TextUtils.isEmpty(data)) {
				message.put(DATA, data);
			}
			if (responseCallback != null) {
				String callbackId = "JAVA_CB_" + (++uniqueId);
				responseCallbacks.put(callbackId, responseCallback);
				message.put(CALLBACK_ID, callbackId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		queueMessage(message);
	}

	private synchronized void queueMessage(JSONObject message) {
		if (startupMessages != null) {
			startupMessages.add(message);
		} else {
			dispatchMessage(message);
		}
	}

	/**
	 * The message goes to the page as a quoted JSON string, which the page parses.
	 */
	void dispatchMessage(JSONObject message) {
		final String script = String.format(JS_HANDLE_MESSAGE, JSONObject.quote(message.toString()));
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				evaluateJavascript(script, null);
			}
		});
	}

	/**
	 * The page has queued messages: ask it for the queue, which comes back through
	 * handlerReturnData.
	 */
	void flushMessageQueue() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				evaluateJavascript(JS_FETCH_QUEUE, null);
			}
		});
	}

	/**
	 * Takes the page's queue from a yy://return/_fetchQueue/ URL. Other return URLs carry nothing
	 * for this bridge.
	 */
	void handlerReturnData(String url) {
		if (url.startsWith(FETCH_QUEUE)) {
			handleMessagesFromPage(Uri.decode(url.substring(FETCH_QUEUE.length())));
		}
	}

	/**
	 * Dispatches each message of the page's queue: an answer goes to the native callback waiting
	 * for it; a call goes to the handler registered under its name, or to the default handler when
	 * it names none, with a callback that sends the handler's answer back. A call to a name with no
	 * handler is dropped, and the page gets no answer.
	 */
	void handleMessagesFromPage(String messagesJson) {
		JSONArray messages;
		try {
			messages = new JSONArray(messagesJson);
		} catch (JSONException e) {
			Log.e(TAG, "Malformed message queue from the page: " + messagesJson);
			return;
		}
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.optJSONObject(i);
			if (message == null) {
				continue;
			}
			String responseId = message.optString(RESPONSE_ID);
			if (!TextUtils.isEmpty(responseId)) {
				CallBackFunction function;
				synchronized (this) {
					function = responseCallbacks.remove(responseId);
				}
				if (function != null) {
					function.onCallBack(stringValue(message, RESPONSE_DATA));
				}
				continue;
			}
			final String callbackId = message.optString(CALLBACK_ID);
			CallBackFunction responseFunction = new CallBackFunction() {
				@Override
				public void onCallBack(String data) {
					// A message without callbackId wants no answer.
					if (TextUtils.isEmpty(callbackId)) {
						return;
					}
					JSONObject response = new JSONObject();
					try {
						response.put(RESPONSE_ID, callbackId);
						response.put(RESPONSE_DATA, data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					queueMessage(response);
				}
			};
			String handlerName = message.optString(HANDLER_NAME);
			BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
			if (handler == null) {
				Log.w(TAG, "No handler registered for " + handlerName);
				continue;
			}
			handler.handler(stringValue(message, DATA), responseFunction);
		}
	}

	/**
	 * A missing or null value reads as "", a string as itself, and an object, array, number or
	 * boolean as its JSON text.
	 */
	private static String stringValue(JSONObject message, String key) {
		Object value = message.opt(key);
		if (value == null || value == JSONObject.NULL) {
			return "";
		}
		return value.toString();
	}

	/**
	 * A new page is loading: hold messages until its bridge script is in.
	 */
	synchronized void holdMessages() {
		if (startupMessages == null) {
			startupMessages = new ArrayList<>();
		}
	}

	/**
	 * Puts the bridge script into the loaded page, then sends the messages held for it.
	 */
	synchronized void injectBridge() {
		evaluateJavascript(BRIDGE_SCRIPT, null);
		List<JSONObject> messages = startupMessages;
		startupMessages = null;
		if (messages != null) {
			for (JSONObject message : messages) {
				dispatchMessage(message);
			}
		}
	}

	private void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}
}
