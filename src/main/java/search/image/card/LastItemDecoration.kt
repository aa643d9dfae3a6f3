/*
 * Adds a right-hand gap only after the final item of a RecyclerView, and leaves the offsets of
 * every other item as the base decoration sets them.
 */
package search.image.card

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 设置driver 距离最后一列
 */
class LastItemDecoration(private val rightOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The check uses the item count of the current layout pass.
        if (position == state.itemCount - 1) {
            outRect.right = rightOffset
        }
    }
}
