/*
 * Start-up task that runs JVerify pre-login through LoginServiceProvider after
 * InitVallaTixHelperTask, with needWait returning true.
 */
package com.vallatix.common.task

import com.vallatix.common.provider.LoginServiceProvider
import com.vallatix.stater.task.Task

class PreLoginByJVerifyTask : Task() {
    override fun run() {
        // When mContext is null the call is skipped and the task ends without pre-login.
        mContext?.let { LoginServiceProvider.preLoginByJVerify(it) }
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
