/*
 * Declares a single callback for closing something that can be dismissed.
 */
package ui.callback2

interface Dismissible {

    fun dismiss()
}
