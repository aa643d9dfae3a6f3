/*
 * Computes the spacing around each cell of a grid RecyclerView from the item's adapter position
 * and the span count. Items in the first column get itemLeft on the left, and items in other
 * columns get itemRight. The first row gets itemTopMargin on top, and other rows get itemMargin.
 * The last column gets itemEnd on the right, and the last row gets itemBottom at the bottom.
 */
package search.videocard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valreria.utils.logger.FLogger
import kotlin.ranges.coerceAtLeast

class ItemOffsetDecoration(private val spanCount: Int, private val itemLeft: Int, private val itemRight: Int, private val itemMargin: Int, private val itemTopMargin: Int, private val itemEnd: Int, private val itemBottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        // A span count of zero or less is treated as 1, so the modulo and division below never
        // divide by zero.
        val safeSpanCount = spanCount.coerceAtLeast(1)
        FLogger.i("PureVideoView", "position: $position, outRect: $outRect")
        val isLeft = position % safeSpanCount == 0
        val isTop = position >= 0 && position < safeSpanCount
        val isRight = (position % safeSpanCount) == (safeSpanCount - 1)
        val totalItemCount = state.itemCount
        // This is the index where the last row starts. With 7 items and 3 spans, (6 / 3) * 3 = 6,
        // so only position 6 gets the bottom inset. With 6 items it is 3, so positions 3 to 5 get
        // it.
        val lastRowStartIndex = if (totalItemCount > 0) {
            ((totalItemCount - 1) / safeSpanCount) * safeSpanCount
        } else {
            0
        }
        val isBottom = position >= lastRowStartIndex

        outRect.set(
            if (isLeft) {
                itemLeft
            } else {
                itemRight
            },
            if (isTop) {
                itemTopMargin
            } else {
                itemMargin
            },
            if (isRight) {
                itemEnd
            } else {
                0
            },
            if (isBottom) {
                itemBottom
            } else {
                0
            }
        )
        FLogger.i("PureVideoView", "position: $position, outRect: $outRect after")
    }
}
