package ui.popup2

/**
 * Return true to stop further handlers and default back behaviour from running.
 */
fun interface BackPressHandler {
    /** Called when the user presses the back button.
     * @return Returns true if the event has been consumed, false otherwise.
     */
    fun onBackPressed(): Boolean
}
