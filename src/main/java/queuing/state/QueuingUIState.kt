/*
 * Immutable UI state holding an optional display text, which is null unless given.
 */
package queuing.state

data class QueuingUIState(
    val displayText: String? = null
)
