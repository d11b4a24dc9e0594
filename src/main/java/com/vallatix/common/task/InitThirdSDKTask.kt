/*
 * Start-up task ordered after InitVallaTixHelperTask with needWait returning true; its run body is
 * empty, so it performs no work.
 */
package com.vallatix.common.task

import com.vallatix.stater.task.Task

class InitThirdSDKTask : Task() {

    override fun run() {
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
