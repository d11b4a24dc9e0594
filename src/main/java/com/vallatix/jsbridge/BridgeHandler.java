/*
 * Contract for handling incoming data and replying through a callback function.
 */
package com.vallatix.jsbridge;

public interface BridgeHandler {
	void handler(String data, CallBackFunction function);
}
