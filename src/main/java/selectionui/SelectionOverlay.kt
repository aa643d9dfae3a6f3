/*
 * Lets callers show, refresh and remove a pair of selection handles; the companion NoOpOverlay
 * implements all three with empty bodies.
 */
package selectionui

interface SelectionOverlay {
    fun show(startHandle: SelectionHandle, endHandle: SelectionHandle)

    fun update()

    fun clear()

    companion object NoOpOverlay : SelectionOverlay {
        override fun show(startHandle: SelectionHandle, endHandle: SelectionHandle) {
            // no-op
        }

        override fun update() {
            // no-op
        }

        override fun clear() {
            // no-op
        }
    }
}
