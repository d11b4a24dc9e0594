package com.vallatix.stater.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 启动任务的线程池: CPU for computing work (the default of Task.runOn), IO for work that waits on
 * disk or network. Idle threads end after KEEP_ALIVE_SECONDS.
 */
object DispatcherExecutor {
    private const val KEEP_ALIVE_SECONDS = 5L

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    /**
     * At least 2 and at most 5 threads, one fewer than the cores.
     */
    private val CORE_POOL_SIZE = (CPU_COUNT - 1).coerceIn(2, 5)

    private val cpuExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            CORE_POOL_SIZE, CORE_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            LinkedBlockingQueue(), NamedThreadFactory("TaskDispatcher-CPU")
        ).apply { allowCoreThreadTimeOut(true) }
    }

    private val ioExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            0, Int.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            SynchronousQueue(), NamedThreadFactory("TaskDispatcher-IO")
        )
    }

    fun getCPUExecutor(): ExecutorService = cpuExecutor

    fun getIOExecutor(): ExecutorService = ioExecutor

    private class NamedThreadFactory(private val prefix: String) : ThreadFactory {
        private val count = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "$prefix-${count.getAndIncrement()}")
        }
    }
}
