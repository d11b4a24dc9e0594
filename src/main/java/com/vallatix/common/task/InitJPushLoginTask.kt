/*
 * Start-up task that passes the task's mContext to the login service's init, the ARouter IProvider
 * hook, after InitVallaTixHelperTask, with needWait returning true.
 */
package com.vallatix.common.task

import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.stater.task.Task

class InitJPushLoginTask : Task() {
    override fun run() {
        LoginServiceProvider.getLoginService().init(mContext)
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
