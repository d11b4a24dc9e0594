package com.vallatix.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Carries the page side of the bridge for a BridgeWebView: takes the bridge's yy:// URLs, and puts
 * the bridge script into each page once it has loaded. Subclasses must call through to
 * shouldOverrideUrlLoading, onPageStarted and onPageFinished for the bridge to work.
 */
public class BridgeWebViewClient extends WebViewClient {

	private final BridgeWebView webView;

	public BridgeWebViewClient(BridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null && url.startsWith(BridgeWebView.RETURN_DATA)) {
			// The page's answer to _fetchQueue, with its queued messages.
			webView.handlerReturnData(url);
			return true;
		} else if (url != null && url.startsWith(BridgeWebView.SCHEME)) {
			// The page has queued messages.
			webView.flushMessageQueue();
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		webView.holdMessages();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webView.injectBridge();
	}
}
