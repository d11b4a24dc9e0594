/*
 * Holds a process-wide weak reference to a WebView, null until assigned.
 */
package com.vallatix.common.audio

import android.webkit.WebView

import java.lang.ref.WeakReference

object AppGlobals {
    var webViewRef: WeakReference<WebView>? = null
}
