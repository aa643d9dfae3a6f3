/*
 * Creates non-daemon threads at Java priority 5, and each thread's task lowers its own scheduling
 * priority to 10 with Process.setThreadPriority when it starts. Names follow name-pool-thread, and
 * every instance shares both counters, so a second factory's first thread can be named "x-2-4".
 */
package thread.factory

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(name: String) : ThreadFactory {
    /**
     * Resolved on the first newThread call, from the security manager or else from the calling
     * thread's group.
     */
    private val group: ThreadGroup? by lazy {
        val securityManager = System.getSecurityManager()
        (if (securityManager != null) securityManager.getThreadGroup() else null)
            ?: Thread.currentThread().getThreadGroup()
    }
    private val namePrefix: String

    init {
        namePrefix = "$name-${poolNumber.getAndIncrement()}-"
    }

    override fun newThread(runnable: Runnable?): Thread {
        // A null runnable becomes a no-op.
        val task = NamedThreadFactory.PriorityRunnable2(
            runnable ?: Runnable { }, 10
        )
        val thread = Thread(group, task, namePrefix + threadNumber.getAndIncrement(), 0L)
        if (thread.isDaemon()) {
            thread.setDaemon(false)
        }
        if (thread.getPriority() != 5) {
            thread.setPriority(5)
        }
        return thread
    }

    private class PriorityRunnable2 constructor(
        private val task: Runnable,
        private val priority: Int
    ) : Runnable {
        override fun run() {
            Process.setThreadPriority(priority)
            task.run()
        }
    }

    companion object {
        private val poolNumber = AtomicInteger(1)
        private val threadNumber = AtomicInteger(1)
    }
}
