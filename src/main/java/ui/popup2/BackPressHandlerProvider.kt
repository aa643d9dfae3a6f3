package ui.popup2

/**
 * Handlers are returned as a list; each may consume the back press.
 */
fun interface BackPressHandlerProvider {
    /** Returns the list of BackPressHandler that should be called when the user presses the back button. */
    fun getBackPressHandlers(): MutableList<BackPressHandler>
}
