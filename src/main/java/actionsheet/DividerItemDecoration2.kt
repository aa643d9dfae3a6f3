/*
 * Reserves space after each list item and paints a drawable divider into it. getItemOffsets adds
 * the divider's intrinsic height below a row, or its width to the right of a column. onDraw then
 * paints the divider into that gap for each attached child. Both passes use hasDivider, so the
 * space and the painting stay in step, and neither does anything until a drawable is set.
 */
package actionsheet

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider under each row of a list ([orientation] VERTICAL) or beside each column (HORIZONTAL),
 * inset at its start by [insetStart] px; the last one may be left out.
 */
class DividerItemDecoration2(private val orientation: Int) : RecyclerView.ItemDecoration() {
    var insetStart: Int = 0
    private var divider: Drawable? = null
    private var drawLastDivider = true

    fun setDrawable(drawable: Drawable?) {
        divider = drawable
    }

    fun setDrawLastDivider(draw: Boolean) {
        drawLastDivider = draw
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Children without an adapter position get no divider. For example, with 5 items and
        // drawLastDivider false, position 4 (the last) is skipped.
        return position != RecyclerView.NO_POSITION && (drawLastDivider || position < last)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (!hasDivider(view, parent)) return
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, d.intrinsicHeight) else outRect.set(0, 0, d.intrinsicWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The inset narrows only the start edge, while the end stops at the right padding;
                // the drawable sits just past child.bottom, inside the gap that getItemOffsets
                // reserved.
                d.setBounds(parent.paddingLeft + insetStart, child.bottom, parent.width - parent.paddingRight, child.bottom + d.intrinsicHeight)
            } else {
                d.setBounds(child.right, parent.paddingTop + insetStart, child.right + d.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
