/*
 * Holds at most one pending callback, tied to a version counter. Each finish or cancel bumps the
 * version, so a registration made with an older version is refused.
 */
package reach

internal object ReachCallbackRegistry {
    private var callback: ((String?) -> Unit)? = null

    internal var version: Long = 0L
        get() = synchronized(this) {
            field
        }
        private set

    fun registerCallback(version: Long, callback: (String?) -> Unit): Boolean = synchronized(this) {
        if (this.version != version) return@synchronized false
        this.callback = callback
        return@synchronized true
    }

    fun cancel() {
        finish(null)
    }

    fun finish(message: String?) {
        val cb: ((String?) -> Unit)?
        synchronized(this) {
            version++
            cb = callback
            // The callback fires once: a later finish or cancel finds none.
            callback = null
        }
        // The callback runs after the lock is released, so it never runs while holding the
        // registry's monitor.
        cb?.invoke(message)
    }
}
