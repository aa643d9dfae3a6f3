/*
 * Tests two task helpers. One is an executor singleton with a pool of disk IO threads, a
 * main-thread post and a replaceable delegate. The other is a queue that runs each task at once
 * unless paused; while paused it holds only the newest task, until flush runs it or clearPending
 * drops it.
 */
package task

import android.os.Looper
import caltalio.vo.CaltaLioItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import task.executor.ArchTaskExecutor
import task.executor.e_2
import task.queue.PendingTaskQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskQueuesTest {

    @Test
    fun theArchExecutorRunsDiskWorkOnItsPoolAndPostsToTheMainThreadThroughItsDelegate() {
        val executor = ArchTaskExecutor.getInstance()
        val done = CountDownLatch(1)
        var thread = ""
        // Threads of the executor's IO pool have names that start with "arch_disk_io_".
        ArchTaskExecutor.getIOThreadExecutor().execute { thread = Thread.currentThread().name; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(thread, thread.startsWith("arch_disk_io_"))
        assertTrue(executor.c())

        val posted = mutableListOf<String>()
        // Nothing has run until the main looper is drained, and only then does "main" appear.
        executor.d { posted += "main" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("main"), posted)

        // With this delegate set, d only logs "delegate" and c returns the delegate's false.
        executor.setDelegate(object : e_2() {
            override fun a(runnable: Runnable) = runnable.run()
            override fun c() = false
            override fun d(runnable: Runnable) { posted += "delegate" }
        })
        executor.d { }
        assertEquals(false, executor.c())
        // Setting null restores the default, and c is true again.
        executor.setDelegate(null)
        assertTrue(executor.c())
        assertEquals(listOf("main", "delegate"), posted)
    }

    @Test
    fun aPausedQueueKeepsOnlyTheNewestTaskForTheFlush() {
        val queue = PendingTaskQueue()
        val ran = mutableListOf<String>()
        fun task(name: String) = PendingTaskQueue.Task(emptyList<CaltaLioItem>()) { ran += name }

        // The queue is not paused, so the task runs immediately.
        queue.enqueue(task("now"))
        queue.pause()
        queue.enqueue(task("older"))
        // While paused, the newer task replaces the older one, so flush runs only "newest".
        queue.enqueue(task("newest"))
        assertEquals(listOf("now"), ran)
        queue.flush()
        assertEquals(listOf("now", "newest"), ran)
        // flush also resumes the queue, so the next task runs at once.
        queue.enqueue(task("after"))
        assertEquals(listOf("now", "newest", "after"), ran)

        queue.pause()
        queue.enqueue(task("dropped"))
        // clearPending drops the held task, so the flush after it runs nothing.
        queue.clearPending()
        queue.flush()
        assertEquals(listOf("now", "newest", "after"), ran)
    }
}
