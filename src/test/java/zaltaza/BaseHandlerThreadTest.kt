/*
 * Tests BaseHandlerThread through a subclass that exposes post. Work runs on a thread named by
 * start, a second start throws IllegalStateException, release can be called twice, and work posted
 * after release does not run. PAUSED looper mode runs nothing until a looper is idled, so the test
 * idles both the main looper and the worker's own looper.
 */
package zaltaza

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaseHandlerThreadTest {
    private class Worker : BaseHandlerThread() {
        fun run(runnable: Runnable) = post(runnable)
    }

    @Test
    fun postedWorkRunsOnTheThreadUntilRelease() {
        val worker = Worker()
        // The name given to start becomes the thread's name.
        worker.start("media")
        val ran = CountDownLatch(1)
        var name = ""
        worker.run { name = Thread.currentThread().name; ran.countDown() }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        idleWorker(worker)
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertEquals("media", name)

        val secondStart = runCatching { worker.start("again") }.exceptionOrNull()
        assertTrue(secondStart is IllegalStateException)

        worker.release()
        worker.release()
        var afterRelease = false
        worker.run { afterRelease = true }
        assertEquals(false, afterRelease)
    }

    private fun idleWorker(worker: Worker) {
        // The worker's handler is read from its handler field by reflection, to reach the worker's
        // looper.
        val field = BaseHandlerThread::class.java.getDeclaredField("handler")
        val handler = field.get(worker) as android.os.Handler
        org.robolectric.Shadows.shadowOf(handler.looper).idle()
    }
}
