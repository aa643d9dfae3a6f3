/*
 * Each not-ready case carries its reason. As data classes, two statuses of one kind with the same
 * reason are equal.
 */
package app.image4

/** Whether a card has rendered: Empty when nothing is left to wait for, else why it is not ready. */
sealed class CardStatus {
    object Empty : CardStatus()
    data class Loading(val reason: String) : CardStatus()
    data class Unresolved(val reason: String) : CardStatus()
    data class PositionUnresolved(val reason: String) : CardStatus()
}
