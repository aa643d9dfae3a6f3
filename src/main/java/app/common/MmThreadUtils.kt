/*
 * Runs background tasks on a cached pool that reuses idle threads and creates more as needed.
 */
package app.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The minutes module's background work: [runAsync] runs a task on its worker threads. */
object MmThreadUtils {
    /**
     * The threads are daemons, so pending tasks never keep the JVM open.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "mm-async").apply { isDaemon = true }
    }

    @JvmStatic
    fun runAsync(task: Runnable) {
        executor.execute(task)
    }
}
