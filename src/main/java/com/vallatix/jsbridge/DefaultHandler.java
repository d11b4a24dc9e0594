/*
 * Fallback handler that ignores the incoming data and replies with a fixed string.
 */
package com.vallatix.jsbridge;

public class DefaultHandler implements BridgeHandler {

	String TAG = "DefaultHandler";

	@Override
	public void handler(String data, CallBackFunction function) {
		// With a null callback, no reply is sent.
		if(function != null){
			function.onCallBack("DefaultHandler response data");
		}
	}

}
