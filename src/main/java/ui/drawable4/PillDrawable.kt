/*
 * A GradientDrawable that remembers its fill and stroke ColorStateLists, re-resolves both on every
 * state change, and can act as a pill whose corner radius is half the shorter side of its bounds.
 * The factory methods build an instance with either per-corner radii or one radius. Pill mode
 * survives only when every corner is zero and the default radius is not positive. The pill radius
 * is recomputed whenever the bounds change.
 */
package ui.drawable4

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import kotlin.math.min

class PillDrawable : GradientDrawable() {

    companion object {

        fun create(
            color: ColorStateList?,
            strokeWidth: Int, strokeColor: ColorStateList?,
            cornerRadius: Int
        ): PillDrawable {
            // All four corners are zero, so only cornerRadius applies.
            return createWithRadii(
                color,
                strokeWidth,
                strokeColor,
                0,
                0,
                0,
                0,
                false,
                cornerRadius
            )
        }

        fun createWithRadii(
            color: ColorStateList?,
            strokeWidth: Int, strokeColor: ColorStateList?,
            topLeft: Int,
            topRight: Int,
            bottomLeft: Int,
            bottomRight: Int,
            pill: Boolean,
            defaultRadius: Int
        ): PillDrawable {
            val dpd = PillDrawable()
            dpd.setFillColor(color)
            dpd.applyStroke(strokeWidth, strokeColor)
            var isPill = pill
            // A positive corner wins: the radii array holds x,y pairs in top-left, top-right,
            // bottom-right, bottom-left order, so topLeft=8 with the rest 0 gives
            // [8,8,0,0,0,0,0,0].
            if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
                dpd.setCornerRadii(
                    floatArrayOf(
                        topLeft.toFloat(), topLeft.toFloat(),
                        topRight.toFloat(), topRight.toFloat(),
                        bottomRight.toFloat(), bottomRight.toFloat(),
                        bottomLeft.toFloat(), bottomLeft.toFloat()
                    )
                )
                isPill = false
            } else {
                dpd.cornerRadius = defaultRadius.toFloat()
                // For example, pill=true with defaultRadius=0 stays a pill, while defaultRadius=4
                // turns pill mode off.
                if (defaultRadius > 0) {
                    isPill = false
                }
            }
            // This writes the backing field rather than the isPill setter, so no radius is
            // computed here; onBoundsChange sets it once bounds exist.
            dpd.pill = isPill
            return dpd
        }
    }

    private var fillColors: ColorStateList? = null

    private var strokeColors: ColorStateList? = null

    private var strokeWidth: Int = 0

    private var pill: Boolean = false

    fun setFillColor(colors: ColorStateList?) {
        fillColors = colors
        super.setColor(colors)
    }

    var isPill: Boolean
        get() {
            return pill
        }
        set(value) {
            if (pill == value) {
                return
            }
            pill = value
            if (pill) {
                // Integer halving of the shorter side, e.g. bounds 100x41 give a radius of 20.
                cornerRadius = (min(bounds.width(), bounds.height()) / 2).toFloat()
            }
            invalidateSelf()
        }

    fun setStrokeColor(color: ColorStateList?) {
        applyStroke(strokeWidth, color)
    }

    /**
     * The width and colors are kept so onStateChange can reapply the stroke per state.
     */
    fun applyStroke(width: Int, color: ColorStateList?) {
        strokeWidth = width
        strokeColors = color
        super.setStroke(width, color)
    }

    var strokeWidth_: Int
        get() = strokeWidth
        set(width) {
            strokeWidth = width
            applyStroke(width, strokeColors)
        }

    /**
     * Reporting stateful when either list varies by state makes the framework call onStateChange.
     */
    override fun isStateful(): Boolean {
        if ((fillColors != null && fillColors!!.isStateful)
            || (strokeColors != null && strokeColors!!.isStateful)
            || super.isStateful()
        ) {
            return true
        }
        return false
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (pill) {
            cornerRadius = (min(bounds.width(), bounds.height()) / 2).toFloat()
        }
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        // Each stored list is resolved for the new state, falling back to 0 when nothing matches,
        // and any present list forces a redraw.
        var invalidateSelf = super.onStateChange(stateSet)
        fillColors?.let {
            val newColor = it.getColorForState(stateSet, 0)
            this.setColor(newColor)
            invalidateSelf = true
        }
        strokeColors?.let {
            val newStrokeColor = it.getColorForState(stateSet, 0)
            setStroke(strokeWidth, newStrokeColor)
            invalidateSelf = true
        }

        return invalidateSelf
    }
}
