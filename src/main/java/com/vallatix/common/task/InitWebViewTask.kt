/*
 * Calls preload on the WebViewPool singleton, ordered after InitVallaTixHelperTask, with needWait
 * returning true.
 */
package com.vallatix.common.task

import com.vallatix.common.jsbridge.WebViewPool
import com.vallatix.stater.task.Task

/**
 * 预加载 WebView
 */
class InitWebViewTask : Task() {

    override fun run() {
        WebViewPool.getInstance().preload()
    }

    override fun needWait(): Boolean {
        return true
    }

    override fun dependsOn(): MutableList<Class<out Task>> {
        val tasks = mutableListOf<Class<out Task>>()
        tasks.add(InitVallaTixHelperTask::class.java)
        return tasks
    }

}
