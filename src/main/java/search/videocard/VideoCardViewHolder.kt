/*
 * Holds one PureVideoItemView. On bind it sets the view's max width from the span count, then
 * hands the view the data, callback and position.
 */
package search.videocard

import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.chat.standarduikit.search.view.PureVideoItemView

class VideoCardViewHolder(private val videoItemView: PureVideoItemView) :
    RecyclerView.ViewHolder(videoItemView) {

    fun bind(
        data: VideoCardViewData,
        callback: VideoCardViewCallback,
        position: Int,
        spanCount: Int,
    ) {
        videoItemView.setMaxWidth(spanCount)
        videoItemView.bind(data, callback, position)
    }
}
