/*
 * Contract for the countdown dialog: one call opens it and the other closes it.
 */
package countdown.dialog

/**
 * The meeting's countdown dialog (set, prolong or end a countdown), a view component of the
 * meeting's root views that the pad panel finds there.
 */
interface CountdownUDDialogView {
    /** Opens the dialog that sets or changes the countdown. */
    fun showCountdownDialog()

    fun dismissCountdownDialog()
}
