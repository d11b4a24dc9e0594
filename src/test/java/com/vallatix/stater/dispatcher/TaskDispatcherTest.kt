/*
 * Tests TaskDispatcher's ordering and waiting. Tasks append start and end events to a shared
 * synchronized list, and their sleep lengths leave room for a wrong order to show. Recorded tasks
 * return true from needWait, so await blocks until they end. Free blocks on a latch, and the test
 * releases it only after checking that await did not wait for it. setUp calls init before any
 * createInstance and clears events, since the companion's fields outlive each test.
 */
package com.vallatix.stater.dispatcher

import com.vallatix.stater.task.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {

    companion object {
        /** "start X" / "end X" in the order they happened. */
        val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
        /**
         * The latch is counted down once and never reset, so Free blocks only in the first test
         * run in this class.
         */
        val releaseFree = CountDownLatch(1)
        /**
         * Volatile because Free writes it on a dispatcher thread while the test thread reads it.
         */
        @Volatile var freeFinished = false
    }

    private abstract class Recorded(private val name: String, private val sleepMs: Long) : Task() {
        override fun run() {
            events.add("start $name")
            Thread.sleep(sleepMs)
            events.add("end $name")
        }

        /**
         * Returning true puts these tasks among those that await blocks for.
         */
        override fun needWait() = true
    }

    /**
     * First's 150 ms gives the widest window, and the Parallel check depends on it: Parallel must
     * start before First ends.
     */
    private class First : Recorded("First", 150)
    private class Second : Recorded("Second", 50) {
        override fun dependsOn(): MutableList<Class<out Task>> = mutableListOf(First::class.java)
    }
    private class Third : Recorded("Third", 10) {
        override fun dependsOn(): MutableList<Class<out Task>> =
            mutableListOf(First::class.java, Second::class.java)
    }
    private class Parallel : Recorded("Parallel", 10)

    /** Not waited for; it only ends when the test lets it. */
    private class Free : Task() {
        override fun run() {
            // The 5 second cap lets Free end even if the latch is never released.
            releaseFree.await(5, TimeUnit.SECONDS)
            freeFinished = true
        }
    }

    @Before
    fun setUp() {
        events.clear()
        TaskDispatcher.init(RuntimeEnvironment.getApplication())
    }

    @Test(timeout = 10_000)
    fun tasksStartOnlyAfterWhatTheyDependOnHasEnded() {
        val dispatcher = TaskDispatcher.createInstance()
        // Added in reverse, so only dependsOn can give the order.
        dispatcher.addTask(Third()).addTask(Second()).addTask(Parallel()).addTask(First()).start()
        dispatcher.await()

        // Four tasks with one start and one end each make 8 events.
        assertEquals(8, events.size)
        fun at(event: String) = events.indexOf(event)
        assertTrue(at("start Second") > at("end First"))
        assertTrue(at("start Third") > at("end First"))
        assertTrue(at("start Third") > at("end Second"))
        // A task with no dependencies does not wait for the others.
        assertTrue(at("start Parallel") < at("end First"))
    }

    @Test(timeout = 10_000)
    fun awaitReturnsWhenTheWaitedTasksEndButNotForTheOthers() {
        val dispatcher = TaskDispatcher.createInstance()
        dispatcher.addTask(Free()).addTask(First()).start()
        dispatcher.await()

        assertTrue(events.contains("end First"))
        // Free is still blocked on the latch when await returns, so the flag is still false.
        assertFalse(freeFinished)
        // Releasing the latch lets Free's thread end now rather than after the 5 second cap.
        releaseFree.countDown()
    }
}
