/*
 * Exposes the window's current state as read-only flags, and registers listeners for its mode and
 * size changes.
 */
package app.floatmenu.listener

/** Holds the current window mode and tells its listeners of each change. */
interface WindowModeController {
    val isShowing: Boolean
    val isExpanded: Boolean
    val isDragging: Boolean
    val isAttached: Boolean
    val isFloating: Boolean

    fun addListener(listener: WindowModeListener)

    fun removeListener(listener: WindowModeListener)
}
