/*
 * getIO returns one pool, created lazily on the first call, that grows as needed and reuses idle
 * threads.
 */
package threads

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** The program's shared thread pools: [getIO] runs disk and database work off the main thread. */
object ThreadPools {
    /**
     * Numbers the pool's threads io-1, io-2 and so on.
     */
    private val ioCount = AtomicInteger()

    private val io: Executor by lazy {
        // The threads are daemons, so the pool does not keep the process alive.
        Executors.newCachedThreadPool(ThreadFactory { runnable ->
            Thread(runnable, "io-" + ioCount.incrementAndGet()).apply { isDaemon = true }
        })
    }

    @JvmStatic
    fun getIO(): Executor = io
}
