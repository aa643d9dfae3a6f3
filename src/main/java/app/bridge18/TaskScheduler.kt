/*
 * Only repeating runs are declared; a run is stopped only through the returned CancelHandle.
 */
package app.bridge18

/** Runs a task after a delay, once or every period, until the handle it gives back is cancelled. */
interface TaskScheduler {
    fun scheduleRepeating(task: () -> Unit, delayMs: Long, periodMs: Long): CancelHandle

    /** Stops a scheduled task. */
    interface CancelHandle {
        /**
         * The flag decides whether a run already under way is interrupted.
         */
        fun cancel(mayInterruptIfRunning: Boolean)
    }
}
