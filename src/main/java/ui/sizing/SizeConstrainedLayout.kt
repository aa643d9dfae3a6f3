/*
 * Measures a single child against per-axis size specs, each a fixed pixel value, a wrap or match
 * constant, or a fraction of the incoming size, together with a maximum, and sizes itself to the
 * child plus padding. onMeasure converts the incoming specs through measureDimension before
 * measuring the child, and setting any spec requests a new layout. Touches landing inside the
 * child's bounds are left unconsumed by the frame.
 */
package ui.sizing

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.min

//尺寸约束
internal class SizeConstrainedLayout(context: Context) : FrameLayout(context) {

    /**
     * A pixel cap of Int.MAX_VALUE leaves the cap effectively off. Percent specs are taken of the
     * incoming measure size, padding included.
     */
    var maxHeight: SizeSpec = SizeSpec.PixelSize(Int.MAX_VALUE)
        set(value) {
            field = value
            requestLayout()
        }
    var maxWidth: SizeSpec = SizeSpec.PixelSize(Int.MAX_VALUE)
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The default WRAP_CONTENT value selects the AT_MOST branch of measureDimension. A positive
     * resolved value instead forces that exact content size, still capped by the maximum.
     */
    var dialogWidth: SizeSpec = SizeSpec.PixelSize(ViewGroup.LayoutParams.WRAP_CONTENT)
        set(value) {
            field = value
            requestLayout()
        }
    var dialogHeight: SizeSpec = SizeSpec.PixelSize(ViewGroup.LayoutParams.WRAP_CONTENT)
        set(value) {
            field = value
            requestLayout()
        }

    sealed class SizeSpec {

        abstract fun resolve(context: Context, spec: Int): Int

        class PixelSize(private val dimensionPixelSize: Int) : SizeSpec() {

            override fun resolve(context: Context, spec: Int) = dimensionPixelSize

            override fun toString() = "DimensionPixelSize($dimensionPixelSize)"
        }

        class PercentSize(private val dimensionPercentage: Float) : SizeSpec() {

            /**
             * The size passed in is the full measure-spec size, so PercentSize(0.5f) against 1080
             * gives 540, with the fraction truncated toward zero.
             */
            override fun resolve(context: Context, size: Int) = (dimensionPercentage * size).toInt()

            override fun toString() = "PercentSize($dimensionPercentage)"
        }
    }

    private fun measureDimension(
        measureSpec: Int,
        outerConstraint: SizeSpec,
        maxSize: SizeSpec,
        padding: Int
    ): Int {
        val size = MeasureSpec.getSize(measureSpec)
        val contentSize = size - padding
        var contentMode = MeasureSpec.getMode(measureSpec)
        // With UNSPECIFIED there is no size to constrain, so the child gets the incoming spec
        // unchanged, ignoring both specs and padding.
        if (contentMode == MeasureSpec.UNSPECIFIED) {
            return measureSpec
        }
        val outerConstraintPx = outerConstraint.resolve(context, size)
        val maxContentSize = maxSize.resolve(context, size)

        // Example: size 1000, padding 40, outer PercentSize(0.8f) and no cap give content 960 and
        // outer 800, so the child gets EXACTLY 800. MATCH_PARENT ignores the cap, and zero or
        // other negatives keep the incoming mode.
        val newContentSize = when (outerConstraintPx) {
            //固定模式
            in 1..Int.MAX_VALUE -> {
                contentMode = MeasureSpec.EXACTLY
                min(contentSize, min(outerConstraintPx, maxContentSize))
            }//宽高自适应
            LayoutParams.WRAP_CONTENT -> {
                contentMode = MeasureSpec.AT_MOST
                min(contentSize, maxContentSize)
            }//占满
            LayoutParams.MATCH_PARENT -> {
                contentMode = MeasureSpec.EXACTLY
                contentSize
            }
            else -> {
                contentSize
            }
        }
        return MeasureSpec.makeMeasureSpec(newContentSize, contentMode)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Once a child exists, every overload returns silently, so index 0 stays the child that
        // onMeasure and onTouchEvent use.
        if (childCount == 1) {
            return
        }
        super.addView(child, index, params)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (childCount == 1) {
            return
        }
        super.addView(child, params)
    }

    override fun addView(child: View?) {
        if (childCount == 1) {
            return
        }
        super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        if (childCount == 1) {
            return
        }
        super.addView(child, index)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (childCount == 1) {
            return
        }
        super.addView(child, width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthPadding = paddingLeft + paddingRight
        val heightPadding = paddingTop + paddingBottom

        val widthMeasureSpec1 = measureDimension(
            widthMeasureSpec,
            dialogWidth,
            maxWidth,
            widthPadding
        )
        val heightMeasureSpec1 = measureDimension(
            heightMeasureSpec,
            dialogHeight,
            maxHeight,
            heightPadding
        )
        // With no child, measurement falls back to the frame's default measuring.
        val card = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        card.measure(widthMeasureSpec1, heightMeasureSpec1)
        // The width cap is resolved against the incoming width, including padding. A child
        // narrower than the cap sets the too-small state bit on the measured width, while the
        // height carries none.
        val maxCardWidth = maxWidth.resolve(context, originalWidth)
        val frameSpecWidth = card.measuredWidth + paddingLeft + paddingRight
        setMeasuredDimension(
            if (card.measuredWidth < maxCardWidth) {
                frameSpecWidth or View.MEASURED_STATE_TOO_SMALL
            } else {
                frameSpecWidth
            },
            (card.measuredHeight + paddingTop + paddingBottom)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = getChildAt(0) ?: return super.onTouchEvent(event)
        val rect = Rect()
        child.getHitRect(rect)
        // The hit rect uses this frame's coordinates, like the event. A touch over the child
        // returns false unconsumed, and only touches outside reach the default handling.
        return if (rect.contains(event.x.toInt(), event.y.toInt())) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }
}
