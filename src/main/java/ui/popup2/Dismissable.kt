/*
 * Single-method interface, so a lambda can serve as the dismiss action.
 */
package ui.popup2

fun interface Dismissable {
    fun dismiss()
}
