/*
 * Single-method callback that receives reply data as a string.
 */
package com.vallatix.jsbridge;

public interface CallBackFunction {
	void onCallBack(String data);
}
