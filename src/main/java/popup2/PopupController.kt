/*
 * Contract for showing, dismissing, checking and repositioning a popup; implementations supply the
 * behavior.
 */
package popup2

interface PopupController {

    fun show()

    fun dismiss()

    fun isShowing(): Boolean

    fun updateBounds(left: Int, top: Int, width: Int, delayMillis: Long)
}
