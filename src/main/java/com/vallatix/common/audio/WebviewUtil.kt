/*
 * Passes the JSON to the page's window.onAudioPlayEvent on the WebView's UI thread.
 */
package com.vallatix.common.audio

import android.webkit.WebView

import org.json.JSONObject

fun WebView.sendToH5(json: JSONObject) {
    val js = "window.onAudioPlayEvent($json)"
    post {
        evaluateJavascript(js, null)
    }
}
