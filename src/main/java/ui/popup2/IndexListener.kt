/*
 * Single-method interface, so a lambda can receive the new current position.
 */
package ui.popup2

fun interface IndexListener {
    fun onIndexChanged(currentPosition: Int)
}
