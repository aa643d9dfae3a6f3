package ui.popup2

/**
 * A single method, so callers can pass a lambda instead of an object.
 */
fun interface PanelStateListener {
    /**
     * Called when the panel state changes.
     */
    fun onPanelStateChanged(panel: Boolean, newState: Int)
}
