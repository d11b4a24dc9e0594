/*
 * Start-up task that passes the application from VallaTixAppHelper to AppManager.init. needWait
 * returns true, unlike InitVallaTixHelperTask, and dependsOn builds a new list holding only that
 * helper task on each call.
 */
package com.vallatix.common.task

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.manager.AppManager
import com.vallatix.stater.task.Task

class InitAppManagerTask : Task() {
    override fun run() {
        AppManager.init(VallaTixAppHelper.getApplication())
    }

    override fun needWait(): Boolean {
        return true
    }

    /**
     * Declared prerequisite: this task runs only after InitVallaTixHelperTask.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val tasks = mutableListOf<Class<out Task>>()
        tasks.add(InitVallaTixHelperTask::class.java)
        return tasks
    }
}
