/*
 * Draws a selection handle as a thin rounded bar with a filled circle: above the bar for a start
 * handle, below it for an end handle. bindSelection reads the line height from the registered
 * strategy and resizes the view to fit it. layoutAt then places the view so the bar spans that
 * line at the given point, and getHandlePoint maps a view position back to a point. While the
 * ghost flag is set, nothing is drawn, so another view can paint this one instead.
 */
package selectionui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.norriren.common_selection.DensityUtils
import com.norriren.common_selection.SelectionPoint
import com.norriren.common_selection.SelectionStrategyRegistry
import com.norriren.common_selection.selectionhandle.SelectionHandleType
import com.ss.android.lark.elvefen.selection.R

class CircleHandleView(context: Context, private val handleType: SelectionHandleType) :
    View(context), SelectionHandle {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val width: Int
    private val radius: Float
    private val gap: Int

    private var contentHeight = 0f

    init {
        paint.setColor(ContextCompat.getColor(context, R.color.primary_fill_default))
        paint.style = Paint.Style.FILL
        // The bar is 2dp thick, the circle radius is 5dp (half of 10dp), and the bar is 3dp longer
        // than the line.
        width = dpToPx(2)
        radius = dpToPx(10) / 2f
        gap = dpToPx(3)
    }

    private fun dpToPx(dp: Int): Int {
        return DensityUtils.instance.dpToPx(context, dp.toFloat())
    }

    private fun dpToPxFloat(dp: Int): Float {
        return DensityUtils.instance.dpToPx(context, dp.toFloat()).toFloat()
    }

    override fun bindSelection(point: SelectionPoint, registry: SelectionStrategyRegistry) {
        val strategy = SelectionStrategyRegistry.instance.getStrategyFor(point.view)
        if (strategy != null) {
            contentHeight = strategy.getLineHeight(point, context)
            // Height stacks the line height, the 10dp circle diameter, both vertical paddings and
            // the gap. For example, a 40px line at density 2 with 10px paddings gives 40 + 20 + 10
            // + 10 + 6 = 86px. layoutParams must already be set.
            val newH: Float = contentHeight + DensityUtils.instance.dpToPx(context, 10f) + paddingTop + paddingBottom + gap
            // Comparing first avoids a layout request when the line height is unchanged.
            if (layoutParams.height != newH.toInt()) {
                layoutParams.height = newH.toInt()
                requestLayout()
            }
        }
    }

    override fun getOffsetForMagnifier(): Float {
        return when (handleType) {
            SelectionHandleType.START -> radius * 2 - paddingTop
            SelectionHandleType.END -> radius * 2 - paddingTop
        }
    }

    override fun getView(): View {
        return this
    }

    override fun layoutAt(layout: FrameLayout, point: Point, rotation: Float) {
        val ex = point.x
        val ey = point.y
        // Measures once if never measured; onMeasure derives the width from the circle and the
        // paddings alone.
        if (measuredWidth == 0) {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }

        if (handleType == SelectionHandleType.START) {
            // The top edge sits above the point by top padding, circle diameter, line height and
            // gap, so the bar's lower end lands on the point.
            y = ey - (paddingTop + radius * 2 + contentHeight + gap)
        } else {
            // The bar starts one line height above the point, so it covers the line and the circle
            // hangs below it.
            y = ey - paddingTop - contentHeight
        }
        // Puts the circle's center on the point horizontally.
        x = ex - paddingStart - radius
    }

    override fun getHandlePoint(x: Float, y: Float): Point {
        // With equal side paddings, width / 2 equals paddingStart + radius, so pickX equals x.
        val pickX = x - getWidth() / 2f + paddingStart + radius
        val pickY =
            if (handleType == SelectionHandleType.START) y + radius * 2 + paddingTop else y + paddingTop - radius * 2
        return Point(pickX.toInt(), pickY.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        if (ghost) return
        super.onDraw(canvas)
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        // The bar's corner radius, also used as an extra offset for the circle's center; it
        // shadows the radius field.
        val radius = dpToPxFloat(2)

        // line
        val rectLeft = (width - this.width) / 2f
        val rectRight = rectLeft + this.width
        var rectTop = paddingTop.toFloat()
        val rectBottom = height - paddingBottom
        if (handleType == SelectionHandleType.START)
            rectTop += this.radius * 2
        canvas.drawRoundRect(
            rectLeft,
            rectTop,
            rectRight,
            rectTop + contentHeight + gap,
            radius,
            radius,
            paint
        )

        // circle
        canvas.drawCircle(
            (width / 2f),
            if (handleType == SelectionHandleType.START) paddingTop + this.radius + radius else rectBottom - this.radius - radius,
            this.radius,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Width is the circle diameter plus the side paddings, e.g. 20 + 22 + 22 = 64px at density
        // 2 with the factory's 11dp padding. Height is taken from the parent's spec.
        val measureWidth = radius * 2 + paddingStart + paddingEnd
        setMeasuredDimension(measureWidth.toInt(), measureHeight)
    }

    private var ghost = false

    override fun setIsGhost(ghost: Boolean) {
        this.ghost = ghost
    }

    companion object
}
