/*
 * Where and when the runnable runs is up to each implementation.
 */
package app.bridge22

/**
 * Runs a named task somewhere (a thread, a handler).
 */
interface TaskPoster {
    fun postTask(taskName: String, runnable: Runnable)
}
