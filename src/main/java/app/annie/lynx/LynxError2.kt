/*
 * Holds a card error's code and message, with recoverability read through isRecoverable.
 */
package app.annie.lynx

/** An error of a Lynx card: its code, message and whether the card can go on after it. */
class LynxError2(val code: Int, val message: String?, private val recoverable: Boolean) {
    fun isRecoverable(): Boolean = recoverable
}
