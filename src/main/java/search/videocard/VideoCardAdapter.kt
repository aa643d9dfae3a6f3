/*
 * Binds VideoCardViewData items to PureVideoItemView holders and passes the adapter's span count
 * and callback to each item it binds. List updates are diffed by VideoCardDiffCallback.
 */
package search.videocard

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valreria.evdanix.chat.standarduikit.search.view.PureVideoItemView

class VideoCardAdapter :
    ListAdapter<VideoCardViewData, VideoCardViewHolder>(VideoCardDiffCallback()) {

    private var callback: VideoCardViewCallback? = null
    private var spanCount: Int = 0

    override fun onBindViewHolder(holder: VideoCardViewHolder, position: Int) {
        val data = getItem(position)
        data ?: return
        // Items are bound only once a callback has been set; until then the holders stay unbound.
        callback?.let {
            holder.bind(data, it, position, spanCount)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = VideoCardViewHolder(
        PureVideoItemView(parent.context).apply {
            setMaxWidth(spanCount)
        }
    )

    fun setCallback(callback: VideoCardViewCallback) {
        this.callback = callback
    }

    fun setSpanCount(spanCount: Int) {
        // Non-positive or unchanged counts are ignored. Otherwise every item is rebound so each
        // view picks up the new max width.
        if (spanCount <= 0 || this.spanCount == spanCount) {
            return
        }
        this.spanCount = spanCount
        notifyItemRangeChanged(0, itemCount)
    }
}
