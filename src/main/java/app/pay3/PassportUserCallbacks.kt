/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread.
 */
package app.pay3

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the payment's background work (such as building and sending reports) off the caller's thread, one task at a time. */
object PassportUserCallbacks {
    /**
     * The thread is a daemon, so a pending task does not keep the process alive.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "pay-callbacks").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
