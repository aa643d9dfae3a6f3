/*
 * Shows a selection handle as a tinted left or right drawable, padded to leave room around its
 * tip. layoutAt rotates the view and places it so the pivot at the tip lands on the given point,
 * shifted slightly along the rotation. getHandlePoint maps a position to a point above it and
 * offset sideways. While the ghost flag is set, nothing is drawn, so another view can paint it;
 * bindSelection does nothing.
 */
package selectionui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.norriren.common_selection.SelectionPoint
import com.norriren.common_selection.SelectionStrategyRegistry
import com.norriren.common_selection.selectionhandle.SelectionHandleType
import com.ss.android.lark.elvefen.selection.R
import kotlin.math.cos
import kotlin.math.sin

internal class HandleImageView(context: Context, private val handleType: SelectionHandleType) :
    AppCompatImageView(context), SelectionHandle {

    private val location = IntArray(2)
    /**
     * The initial tint; setHandleColor tints the drawable directly and leaves this field
     * unchanged.
     */
    private var tint: Int = Color.BLUE


    init {
        val handleDrawable = ContextCompat.getDrawable(
            context, if (handleType == SelectionHandleType.START) {
                R.drawable.text_select_handle_left
            } else {
                R.drawable.text_select_handle_right
            }
        )
        // mutate gives this view its own drawable state, so the tint does not reach other users of
        // the same resource.
        handleDrawable?.mutate()?.setTint(tint)
        setImageDrawable(handleDrawable)
        // Padding is 5dp left, 5dp top, 0 right and 10dp bottom, truncated to whole pixels by
        // dpToPx.
        setPadding(dpToPx(5), dpToPx(5), 0, dpToPx(10))

        setLayerType(LAYER_TYPE_HARDWARE, null)

        setHasTransientState(true)
    }


    override fun getOffsetForMagnifier(): Float {
        return height * 0.4f
    }

    override fun getView(): View {
        return this
    }

    override fun layoutAt(layout: FrameLayout, point: Point, rotation: Float) {
        val ex = point.x
        val ey = point.y
        if (measuredWidth == 0) {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        this.rotation = rotation
        val handleWidth = measuredWidth
        val rad = Math.toRadians(rotation.toDouble())
        // the handle is shifted along its rotation so that its tip sits on the point
        val radius = handleWidth * 0.2f
        if (handleType == SelectionHandleType.START) {
            // START pivots at the top-right inner corner and END at the top-left padding corner,
            // so rotation turns around the tip.
            pivotX = (handleWidth - paddingRight).toFloat()
            pivotY = paddingTop.toFloat()

            val deltaX = ex - pivotX
            val deltaY = ey - pivotY
            val cx = cos(rad).toFloat() * radius
            val cy = radius * sin(rad).toFloat()
            // E.g. width 60, right padding 0 and rotation 0 give pivotX 60, so x = ex - 60 + 12 =
            // ex - 48.
            x = deltaX + cx
            y = deltaY + cy
        } else {
            pivotX = paddingLeft.toFloat()
            pivotY = paddingTop.toFloat()

            val deltaX = ex - pivotX
            val deltaY = ey - pivotY
            val cx = cos(rad).toFloat() * -radius
            val cy = -radius * sin(rad).toFloat()

            x = deltaX + cx
            y = deltaY + cy
        }
    }

    override fun getHandlePoint(x: Float, y: Float): Point {
        // The point lies 75% of the height above y, and 20% of the width back from the half-width
        // offset; e.g. a 60x80 START handle gives (x + 18, y - 60).
        val pickHeight = height * 0.75f
        val xShift = width * 0.2f
        val pickX = if (handleType == SelectionHandleType.START) {
            x + width / 2f - xShift
        } else {
            x - width / 2f + xShift
        }
        val pickY = y - pickHeight
        return Point(pickX.toInt(), pickY.toInt())
    }


    override fun onDraw(canvas: Canvas) {
        // Ghost mode skips all drawing, including the drawable.
        if (ghost) return
        super.onDraw(canvas)
    }

    private var ghost = false

    override fun setIsGhost(ghost: Boolean) {
        this.ghost = ghost
    }

    fun setHandleColor(color: Int) {
        // Re-tints the current drawable in place; a null drawable is skipped.
        val handleDrawable = drawable
        handleDrawable?.mutate()?.setTint(color)
        setImageDrawable(handleDrawable)
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun bindSelection(point: SelectionPoint, registry: SelectionStrategyRegistry) {

    }
}
