/*
 * A fun interface, so a lambda can serve as the listener.
 */
package im.computeruse

/** Told when a computer-use tool's result card is tapped, with the card's data. */
fun interface ToolResultClickListener {
    fun onToolResultClick(data: SyveVelResultVMData)
}
