/*
 * Wraps each Kotlin lambda in a Runnable and hands it to ThreadUtils2. Each schedule comes back as
 * a ScheduledTask, which the caller keeps so it can cancel the schedule later. scheduleRepeating
 * creates the task and starts it at once.
 */
package vc.storage

import app.bridge18.TaskScheduler
import com.ss.android.vc.common.utils.ThreadUtils2
import java.util.concurrent.ScheduledFuture
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Schedules one-shot and periodic tasks.
 */
@Singleton
class DelayedTaskScheduler @Inject constructor() : TaskScheduler {
    override fun scheduleRepeating(task: () -> Unit, delayMs: Long, periodMs: Long): TaskScheduler.CancelHandle {
        val scheduledTask = ScheduledTask()
        scheduledTask.start(task, delayMs, periodMs, false)
        return scheduledTask
    }

    class ScheduledTask() : TaskScheduler.CancelHandle {
        private var future: ScheduledFuture<*>? = null

        /**
         * A positive period with repeat false, which is what scheduleRepeating passes, goes to
         * schedulePeriodically. With delayMs 500 and periodMs 0, the task runs once after 500 ms.
         */
        fun start(task: () -> Unit, delayMs: Long, periodMs: Long, repeat: Boolean) {
            // A non-positive period runs the task only once
            future = if (periodMs <= 0) {
                ThreadUtils2.scheduleDelayed(FunctionRunnable(task), delayMs)
            } else if (repeat) {
                ThreadUtils2.scheduleRepeatedly(FunctionRunnable(task), delayMs, periodMs)
            } else {
                ThreadUtils2.schedulePeriodically(FunctionRunnable(task), delayMs, periodMs)
            }
        }

        /**
         * Clearing the future after cancelling it makes any later cancel call do nothing.
         */
        override fun cancel(mayInterruptIfRunning: Boolean) {
            future?.cancel(mayInterruptIfRunning)
            future = null
        }
    }

    private class FunctionRunnable(private val task: () -> Unit) : Runnable {
        override fun run() {
            task()
        }
    }
}
