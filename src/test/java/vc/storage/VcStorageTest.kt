/*
 * Checks the storage, JSON and scheduling services held by the application's global Koin context
 * once the Robolectric application has started. Each test fetches its service by type through
 * started. tearDown clears the current user id so that one test's per-user values do not carry
 * into the next.
 */
package vc.storage

import app.bridge18.KeyValueStore
import app.bridge18.TaskScheduler
import app.bridge18.ValueFetcher
import com.ss.android.lark.storage.LarkQuavaRa
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class VcStorageTest {
    /**
     * Looks up the instance bound to T in the global Koin context; the lookup fails if nothing is
     * bound.
     */
    private inline fun <reified T : Any> started(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        LarkQuavaRa.setCurrentUserId(null)
    }

    // Job: the meeting settings kept at the start: put/get share one store among users, putOrUpdate and
    // getOrDefault keep each user's own, and a value reads back as the type of its default.
    @Test
    fun settingsAreKeptSharedOrPerUser() {
        val store = started<KeyValueStore>()
        // The current user id selects which store putOrUpdate and getOrDefault use, while put and
        // get are shared among users.
        LarkQuavaRa.setCurrentUserId("alice")
        store.put("shared_flag", true)
        store.putOrUpdate("volume", 7)
        store.putOrUpdate("name", "Alice")
        assertEquals(7, store.getOrDefault("volume", 0))
        assertEquals("Alice", store.getOrDefault("name", ""))

        LarkQuavaRa.setCurrentUserId("bob")
        assertEquals(true, store.get("shared_flag", false))
        // Bob has no volume of his own, so Alice's 7 is hidden and the default 0 comes back.
        assertEquals(0, store.getOrDefault("volume", 0))
        assertEquals(1.5f, store.get("missing", 1.5f))
    }

    @Test
    fun jsonIsReadIntoTheGivenClass() {
        val parsed: Map<*, *>? = started<ValueFetcher>().fetchValue("""{"a":1}""", Map::class.java)
        // The JSON number reads back as the Double 1.0, not the Int 1.
        assertEquals(1.0, parsed!!["a"])
    }

    // A repeating task runs every period until its handle is cancelled; a task without period runs once.
    @Test
    fun scheduledTasksRunUntilCancelled() {
        val scheduler = started<TaskScheduler>()
        val runs = AtomicInteger()
        val three = CountDownLatch(3)
        // Starts at once and repeats with a period of 10; the latch waits up to five seconds for
        // three runs.
        val handle = scheduler.scheduleRepeating({ runs.incrementAndGet(); three.countDown() }, 0, 10)
        assertEquals(true, three.await(5, TimeUnit.SECONDS))
        // cancel(false) stops later runs without interrupting one in progress; the count taken
        // after it must not grow over the next 60 ms.
        handle.cancel(false)
        val afterCancel = runs.get()
        Thread.sleep(60)
        assertEquals(afterCancel, runs.get())

        val once = CountDownLatch(1)
        val onceRuns = AtomicInteger()
        // A period of 0 means a single run, which is checked again after 50 ms.
        scheduler.scheduleRepeating({ onceRuns.incrementAndGet(); once.countDown() }, 0, 0)
        assertEquals(true, once.await(5, TimeUnit.SECONDS))
        Thread.sleep(50)
        assertEquals(1, onceRuns.get())
    }
}
