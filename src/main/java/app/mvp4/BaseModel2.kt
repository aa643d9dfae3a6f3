/*
 * Collects sent requests in a list guarded by a lock. cancelRequest empties the list under the
 * lock and cancels the requests outside it.
 */
package app.mvp4

import net.CancelableRequest

/**
 * The model side of a payment screen's presenter: the requests it sent, which are cancelled
 * together when the screen goes.
 */
open class BaseModel2 {
    private val tasks = ArrayList<CancelableRequest>()

    /** Keeps [request] to be cancelled with the others. */
    fun addTask(request: CancelableRequest?) {
        if (request == null) return
        synchronized(tasks) { tasks.add(request) }
    }

    /** Cancels every request sent so far. */
    open fun cancelRequest() {
        // Copying and then clearing means a request added during cancelling waits for the next
        // call, and no cancel runs while the lock is held.
        val sent = synchronized(tasks) { ArrayList(tasks).also { tasks.clear() } }
        sent.forEach { it.cancel() }
    }
}
