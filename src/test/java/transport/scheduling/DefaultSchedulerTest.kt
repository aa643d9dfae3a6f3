/*
 * Builds the scheduler through BackendFactory and DefaultSchedulerFactory around one in-memory
 * EventStore and Config. Its executor runs each task on the calling thread, so every schedule call
 * has finished before the asserts run. One test follows an event from a known backend into the
 * store, with its metadata and a planned next call time. The other checks that unknown and
 * throwing backends reach only the callback.
 */
package transport.scheduling

import android.content.Context
import backends.Backend
import backends.BackendRegistry
import callback.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.EventContext
import runtime.EventRequest
import store.EventStore
import sync.Guard
import timing.Config
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DefaultSchedulerTest {
    private val store = EventStore()
    private val clock = Config()
    private val results = mutableListOf<Exception?>()
    /**
     * Null marks a success, so a whole run can be compared as one list of outcomes.
     */
    private val callback = Callback { results.add(it) }

    /** The scheduler as its factories build it, running work at once. */
    private fun scheduler(backends: Map<String, Backend>): Scheduler2 {
        val context: Context = RuntimeEnvironment.getApplication()
        val uploader = BackendFactory.create({ context }, { store }, SchedulerConfigFactory.create { clock }, { clock })
        return DefaultSchedulerFactory.create({ Executor { it.run() } }, { BackendRegistry(backends) }, uploader, { store }, { Guard() }).get()
    }

    @Test
    fun anEventIsDecoratedStoredAndItsUploadPlanned() {
        val backend = Backend { it.withMetadata("backend_version", "3") }
        val request = EventRequest("cct", byteArrayOf(1, 2))
        // Read before scheduling, so a next call time planned during the call can be no earlier
        // than this.
        val before = System.currentTimeMillis()

        scheduler(mapOf("cct" to backend)).schedule(request, EventContext(5L, emptyMap()), callback)

        assertEquals(listOf<Exception?>(null), results)
        val stored = store.loadBatch("cct").single()
        assertSame(request, stored.request)
        assertEquals(mapOf("backend_version" to "3"), stored.context.metadata)
        assertTrue(store.getNextCallTime("cct") >= before)
    }

    @Test
    fun anUnknownBackendOrAFailingOneIsReportedAndNothingIsStored() {
        val failing = Backend { throw IllegalStateException("broken") }
        val scheduler = scheduler(mapOf("failing" to failing))

        // No backend is registered under this name, so the callback gets an
        // IllegalArgumentException.
        scheduler.schedule(EventRequest("missing", byteArrayOf()), EventContext(0L, emptyMap()), callback)
        scheduler.schedule(EventRequest("failing", byteArrayOf()), EventContext(0L, emptyMap()), callback)

        assertTrue(results[0] is IllegalArgumentException)
        assertEquals("broken", results[1]!!.message)
        assertTrue(store.loadBatch("missing").isEmpty() && store.loadBatch("failing").isEmpty())
        // A zero next call time shows that no upload was planned for the failing backend.
        assertEquals(0L, store.getNextCallTime("failing"))
    }
}
