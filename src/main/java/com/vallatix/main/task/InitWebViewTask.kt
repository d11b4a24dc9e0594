/*
 * Startup task that asks the shared WebViewPool instance to preload; needWait answers false.
 */
package com.vallatix.main.task

import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.stater.task.Task

class InitWebViewTask : Task() {
    override fun run() {
        WebViewPool.getInstance().preload()
    }

    override fun needWait(): Boolean {
        return false;
    }
}
