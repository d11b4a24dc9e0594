package com.vallatix.stater.dispatcher

import android.app.Application
import android.content.Context
import android.util.Log
import com.vallatix.stater.task.Task
import java.util.concurrent.CountDownLatch

/**
 * 启动任务调度
 *
 * TaskDispatcher.init(application) once, then createInstance().addTask(..)...start() and, where
 * the caller must not go on before them, await(). Each task runs on its own runOn() executor as
 * soon as every task it depends on (among those added here) has finished.
 */
class TaskDispatcher private constructor() {

    companion object {
        private const val TAG = "TaskDispatcher"

        private var sContext: Context? = null

        fun init(context: Application) {
            sContext = context
        }

        fun createInstance(): TaskDispatcher {
            checkNotNull(sContext) { "TaskDispatcher.init must be called first" }
            return TaskDispatcher()
        }
    }

    private val tasks = mutableListOf<Task>()

    /**
     * For each task, the tasks waiting on it.
     */
    private val dependents = HashMap<Task, MutableList<Task>>()

    /**
     * For each task, how many of its dependencies have not finished.
     */
    private val pendingCount = HashMap<Task, Int>()

    private var waitLatch = CountDownLatch(0)

    fun addTask(task: Task): TaskDispatcher {
        task.mContext = sContext
        tasks.add(task)
        return this
    }

    /**
     * Dispatches every task whose dependencies are met; the rest follow as those finish.
     * Fails on a dependency cycle, before anything runs.
     */
    fun start() {
        val byClass = tasks.associateBy { it.javaClass }
        tasks.forEach { task ->
            val dependencies = task.dependsOn().orEmpty().mapNotNull { byClass[it] }.distinct()
            pendingCount[task] = dependencies.size
            dependencies.forEach { dependents.getOrPut(it) { mutableListOf() }.add(task) }
        }
        checkNoCycle()
        waitLatch = CountDownLatch(tasks.count { it.needWait() })
        tasks.filter { pendingCount[it] == 0 }.forEach { dispatch(it) }
    }

    /**
     * Blocks the calling thread until every needWait() task has finished.
     */
    fun await() {
        try {
            waitLatch.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    private fun dispatch(task: Task) {
        task.runOn().execute {
            val start = System.currentTimeMillis()
            try {
                task.run()
            } finally {
                val cost = System.currentTimeMillis() - start
                Log.d(TAG, "${task.javaClass.simpleName} took $cost ms")
                // A task that throws still counts as finished, so the ones after it and await()
                // are not held forever.
                onTaskFinished(task)
            }
        }
    }

    private fun onTaskFinished(task: Task) {
        if (task.needWait()) waitLatch.countDown()
        val ready = mutableListOf<Task>()
        synchronized(pendingCount) {
            dependents[task]?.forEach { dependent ->
                val left = pendingCount.getValue(dependent) - 1
                pendingCount[dependent] = left
                if (left == 0) ready.add(dependent)
            }
        }
        ready.forEach { dispatch(it) }
    }

    /**
     * Kahn's walk over the dependency edges; tasks left unvisited sit on a cycle.
     */
    private fun checkNoCycle() {
        val left = HashMap(pendingCount)
        val queue = ArrayDeque(tasks.filter { left[it] == 0 })
        var visited = 0
        while (queue.isNotEmpty()) {
            val task = queue.removeFirst()
            visited++
            dependents[task]?.forEach { dependent ->
                val count = left.getValue(dependent) - 1
                left[dependent] = count
                if (count == 0) queue.addLast(dependent)
            }
        }
        check(visited == tasks.size) { "Task dependencies form a cycle" }
    }
}
