/*
 * Mutable holder for a view's state, with every field settable in place.
 */
package ui.base2

class ViewState {
    /**
     * Starts false; count and position both start at zero.
     */
    var enabled: Boolean = false
    var count = 0
    var position = 0
}
