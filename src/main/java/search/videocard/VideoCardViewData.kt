/*
 * Pairs one card's data with its display mode, overseas flag and message id.
 */
package search.videocard

import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode

data class VideoCardViewData(
    val videoCardData: VideoCardData,
    val videoCardMode: ExpandCardViewMode,
    val isOversea: Boolean,
    val messageId: String?,
)
