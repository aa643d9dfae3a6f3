/*
 * Holds the optional message id carried with a card's tracking data.
 */
package ui.sourcecard

data class TrackData(
    val messageId: String? = null,
)
