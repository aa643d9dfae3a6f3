/*
 * Gives items in a two-column RecyclerView grid their offsets, working out each item's column and
 * row from its adapter position. The left, right and top gaps depend on whether the item sits in
 * the first column, the last column or the first row.
 */
package search.image.card

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valreria.utils.logger.FLogger

internal class GridSpacingDecoration(private val edgeOffset: Int = 0, private val spacing: Int = 0, private val topOffset: Int = 0, private val rightOffset: Int = 0 ,private val includeEdge: Boolean = false) :
    RecyclerView.ItemDecoration() {
    /**
     * Fixed at two and not read from the layout manager, so the column maths only holds for a
     * two-span grid.
     */
    private val spanCount = 2
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) //item position
        FLogger.i("SearchListBox_Decoration", "position: $position, outRect: $outRect")
        // For example, position 5 gives column 1, which is the last column, so it takes
        // rightOffset on its right and no other column.
        val column = position % spanCount
        val isFirstColumn = column == 0
        // Positions 0 and 1 get no top gap, and every later row gets topOffset.
        val isFirstRow = position in 0 until spanCount
        val isLastColumn = column == spanCount - 1
        if (includeEdge) {
            outRect.left = if (isFirstColumn) edgeOffset else spacing / 2
            outRect.top = if (isFirstRow) 0 else topOffset
            // Writing spacing - spacing / 2 keeps odd spacing whole. With a spacing of 5, the left
            // side gets 2 and the right side gets 3.
            outRect.right = if (isLastColumn) rightOffset else spacing - spacing / 2
            outRect.bottom = 0
        } else {
            outRect.left = if (isFirstColumn) edgeOffset else spacing
            outRect.top = if (isFirstRow) 0 else topOffset
            outRect.right = if (isLastColumn) rightOffset else 0
            outRect.bottom = 0
        }
        FLogger.i("SearchListBox_Decoration", "position: $position, outRect: $outRect after")
    }
}
