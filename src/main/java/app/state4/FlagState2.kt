/*
 * Tracks whether a run is queued, locked or running. tryStart only succeeds when none of these is
 * set, and releasing a lock turns into a queued request.
 */
package app.state4

class FlagState2 {

    private var queued: Boolean = false

    private var locked: Boolean = false

    private var running: Boolean = false

    val isLocked: Boolean get() = locked

    val isQueued: Boolean get() = queued

    fun queue() {
        queued = true
        running = false
    }

    fun clearQueue() {
        queued = false
        running = false
    }

    fun reset() {
        queued = false
        locked = false
        running = false
    }

    fun releaseRunning() {
        running = false
    }

    fun updateLocked(value: Boolean): Boolean {
        // A true to false change of locked returns true and queues a run. Setting the lock also
        // clears running.
        val trigger = locked && !value
        if (trigger) queue()
        locked = value
        if (value) running = false
        return trigger
    }

    fun tryStart(force: Boolean): Boolean {
        // force drops any queued request and running flag, but a held lock still blocks the start.
        if (force) {
            queued = false
            running = false
        }
        if (queued || locked || running) return false
        running = true
        return true
    }

}
