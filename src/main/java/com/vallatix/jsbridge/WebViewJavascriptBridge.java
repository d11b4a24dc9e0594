/*
 * Sends data, optionally with a callback that receives the response.
 */
package com.vallatix.jsbridge;

public interface WebViewJavascriptBridge {
	
	void send(String data);

	void send(String data, CallBackFunction responseCallback);

}
