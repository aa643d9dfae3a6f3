/*
 * Tells ListAdapter how to diff video cards: two items are the same card when both id and itemId
 * match, and their contents are the same when the whole view data hashes equal.
 */
package search.videocard

import androidx.recyclerview.widget.DiffUtil

class VideoCardDiffCallback : DiffUtil.ItemCallback<VideoCardViewData>() {

    override fun areItemsTheSame(oldItem: VideoCardViewData, newItem: VideoCardViewData) =
        (oldItem.videoCardData.id == newItem.videoCardData.id) &&
            (oldItem.videoCardData.itemId == newItem.videoCardData.itemId)

    override fun areContentsTheSame(
        oldItem: VideoCardViewData,
        newItem: VideoCardViewData,
    ) = oldItem.hashCode() == newItem.hashCode()
}
