/*
 * RecyclerView holder that wraps a VlmItemView and passes each bind argument straight to the
 * view's own bind, in the same order. The holder keeps no state of its own, so all per-item work
 * is done by the view.
 */
package vlm.ui

import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.chat.standarduikit.vlm.view.VlmRenderInfo
import com.valreria.evdanix.chat.standarduikit.vlm.view.viewholder.VlmItemView

class VlmViewHolder(private val view: VlmItemView) : RecyclerView.ViewHolder(view) {
    fun bind(
        position: Int,
        renderInfo: VlmRenderInfo?,
        isBigFile: Boolean?,
        onItemViewSize: ((position: Int, imageSize: Size) -> Unit)?,
        checkInVideoGroup: (() -> Boolean)?,
        onMoreImageSize: ((position: Int, maxImageSize: Size) -> Unit)?,
    ) {
        view.bind(position, renderInfo, isBigFile, onItemViewSize, checkInVideoGroup, onMoreImageSize)
    }
}
