/*
 * Declares a contract with two abstract operations, show and hide, that implementers must define.
 */
package ui.visibility

interface Visibility2 {
    fun show()
    fun hide()
}
