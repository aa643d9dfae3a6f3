/*
 * Holds one boolean and a copy-on-write listener list, and notifies listeners only when the value
 * actually changes.
 */
package meeting.modules

/**
 * The meeting's "show the active speaker in the main window" switch (while something is shared, the
 * speaker takes the main window and the share the float one). [setOpen] tells whether the user
 * turned it (rather than the layout); listeners hear each change.
 */
class ShowAsInMain {
    fun interface Listener {
        fun onShowAsInMainChanged(open: Boolean, byUser: Boolean)
    }

    private var open = false
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    fun isOpen(): Boolean = open

    fun setOpen(open: Boolean, byUser: Boolean) {
        // Calling setOpen(true, …) twice notifies once; the repeat call's byUser never reaches the
        // listeners.
        if (this.open == open) return
        this.open = open
        listeners.forEach { it.onShowAsInMainChanged(open, byUser) }
    }

    /**
     * addIfAbsent keeps one entry per listener, so no listener hears a change twice.
     */
    fun addListener(listener: Listener) { listeners.addIfAbsent(listener) }
    fun removeListener(listener: Listener) { listeners.remove(listener) }
}
