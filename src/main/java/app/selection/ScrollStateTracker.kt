package app.selection

/**
 * Follows a list's scrolling for a text selection: [start] when it moves, [stop] when it settles,
 * [reset] when a new drag begins. The listener hears each start and stop once.
 */
class ScrollStateTracker {
    interface Listener {
        /** A new drag began; the last scroll, if any, is forgotten. */
        fun onResume()

        fun onStart()

        fun onStop()
    }

    private var listener: Listener? = null
    private var scrolling = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun start() {
        if (!scrolling) {
            scrolling = true
            listener?.onStart()
        }
    }

    fun stop() {
        if (scrolling) {
            scrolling = false
            listener?.onStop()
        }
    }

    fun reset() {
        scrolling = false
        listener?.onResume()
    }
}
