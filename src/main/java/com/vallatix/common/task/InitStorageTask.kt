/*
 * Start-up task that initializes Storage with the application, ordered after
 * InitVallaTixHelperTask and with needWait returning true.
 */
package com.vallatix.common.task

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.stater.task.Task
import com.vallatix.stater.utils.DispatcherExecutor
import com.vallatix.storage.Storage

import java.util.concurrent.ExecutorService

class InitStorageTask : Task() {
    override fun run() {
        Storage.instance.initialize(VallaTixAppHelper.getApplication())
    }

    override fun needWait(): Boolean {
        return true
    }


    override fun dependsOn(): MutableList<Class<out Task>> {
        val tasks = mutableListOf<Class<out Task>>()
        tasks.add(InitVallaTixHelperTask::class.java)
        return tasks
    }

    /**
     * Returning the IO executor from DispatcherExecutor tells the dispatcher to run this task
     * there.
     */
    override fun runOn(): ExecutorService {
        return DispatcherExecutor.getIOExecutor()
    }
}
