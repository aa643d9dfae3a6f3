/*
 * Draws a coloured divider under RecyclerView items, with spacing and insets converted to pixels
 * once. getItemOffsets reserves space by adapter position, and onDraw paints under visible
 * children by child index. Both use one range rule, which leaves out the last entry unless
 * includeLast is set.
 */
package ui.list2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.universe_design.color.UDColorUtils
import com.ss.android.lark.calendar.impl.utils.ScreenUtils2

// 可自动去除最后一个divider
class DividerDecoration(
    context: Context,
    colorRes: Int,
    spacing: Float,
    startInset: Int = 0,
    endInset: Int = 0,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {
    private val spacing: Int

    /**
     * 距离左侧距离
     */
    private val startInset: Int

    /**
     * 距离右侧距离
     */
    private val endInset: Int
    private val dividerPaint: Paint

    init {
        this.spacing = ScreenUtils2.toPixelInt(spacing.toFloat())
        this.startInset = ScreenUtils2.toPixelInt(startInset.toFloat())
        this.endInset = ScreenUtils2.toPixelInt(endInset.toFloat())
        dividerPaint = Paint()
        dividerPaint.isAntiAlias = true
        dividerPaint.color = UDColorUtils.getColor(context, colorRes)
    }

    private fun getItemRange(view: RecyclerView): Pair<Int, Int> {
        val count = if (view.adapter != null) view.adapter!!.itemCount else 0
        var start = 0
        var end: Int
        if (this.includeLast) {
            end = count - 1
            if (end < start) {
                end = 0
            }
        } else {
            // Without includeLast, 5 items give 0..3. With 0 or 1 items, end is clamped to 0, so
            // position 0 still gets a divider.
            end = count - 2
            if (end < start) {
                end = 0
            }
        }
        return Pair(start, end)
    }

    private fun getChildRange(view: RecyclerView): Pair<Int, Int> {
        val count = view.childCount
        var start = 0
        var end: Int
        if (this.includeLast) {
            end = count - 1
            if (end < start) {
                end = 0
            }
        } else {
            // This is the same rule applied to attached children by index, so it skips the last
            // visible child, whatever its adapter position.
            end = count - 2
            if (end < start) {
                end = 0
            }
        }
        return Pair(start, end)
    }

    /**
     * 预留divider的空间
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // RecyclerView.NO_POSITION is -1, which lies outside the range, so such views get no
        // offset.
        val itemPosition = parent.getChildAdapterPosition(view)
        val range = getItemRange(parent)
        if (itemPosition in range.first..range.second) {
            outRect.bottom = spacing
        }
    }

    /**
     * 画出divider
     */
    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, view, state)
        val range = getChildRange(view)
        for (i in range.first..range.second) {
            val child = view.getChildAt(i)
            if (child != null) {
                // The edges child.bottom and child.bottom plus spacing cover the reserved gap
                // below the child, from startInset to the child's width minus endInset.
                canvas.drawRect(
                    startInset.toFloat(),
                    (child.bottom + spacing).toFloat(),
                    (child.width - endInset).toFloat(),
                    child.bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }
}
