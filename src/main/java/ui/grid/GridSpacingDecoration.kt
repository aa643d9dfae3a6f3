/*
 * Offsets grid cells to give them 14dp outer edges and 4dp column gaps, counting columns and rows
 * from adapter position 2.
 */
package ui.grid

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norriren.framework.utils.UIUtils

class GridSpacingDecoration(private val spanCount: Int, private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val originalPadding = UIUtils.dp2px(context, 14.0f).toFloat()
        val originalSpacing = UIUtils.dp2px(context, 4.0f).toFloat()
        val adpterPos = parent.getChildAdapterPosition(view)
        // Positions 0 and 1 get no offsets, and cells are renumbered from 0 after them.
        if (adpterPos == 0 || adpterPos == 1) {
            return
        }
        val position = adpterPos - 2
        val column = position % spanCount
        // Each cell gives up the same width w to its left plus right offsets: with spanCount 2, w
        // = (28 + 4) / 2 = 16dp, so column 0 gets 14 and 2 and column 1 gets 2 and 14.
        val oldItemWidth = (originalPadding * 2 + originalSpacing * (spanCount - 1)) * 1.0f / spanCount
        val offset = originalPadding + column * (originalSpacing - oldItemWidth)
        outRect.left = Math.round(offset)
        outRect.right = Math.round(oldItemWidth - offset)
        // The first row gets 4dp above it and later rows get 14dp.
        if (position >= spanCount) {
            outRect.top = UIUtils.dp2px(context, 14.0f)
        } else {
            outRect.top = UIUtils.dp2px(context, 4.0f)
        }
    }
}
