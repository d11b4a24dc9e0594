package com.vallatix.stater.task

import android.content.Context
import com.vallatix.stater.utils.DispatcherExecutor
import java.util.concurrent.ExecutorService

/**
 * 启动任务
 * A TaskDispatcher runs it once every task named in dependsOn() has finished, on the executor from
 * runOn().
 */
abstract class Task {

    /**
     * The application, set when the task is added to a TaskDispatcher.
     */
    var mContext: Context? = null
        internal set

    abstract fun run()

    /**
     * True when TaskDispatcher.await() must wait for this task.
     */
    open fun needWait(): Boolean = false

    /**
     * The tasks that must finish first. Only those added to the same dispatcher count.
     */
    open fun dependsOn(): MutableList<Class<out Task>>? = null

    /**
     * 运行的线程池, by default the CPU pool.
     */
    open fun runOn(): ExecutorService = DispatcherExecutor.getCPUExecutor()
}
