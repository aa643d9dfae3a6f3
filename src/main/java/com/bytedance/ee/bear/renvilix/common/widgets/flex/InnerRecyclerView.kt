/*
 * Caps the list's measured height once enableInnerScroll is called. On each touch down it tells
 * the parent whether it may intercept, based on whether the list can scroll.
 */
package com.bytedance.ee.bear.renvilix.common.widgets.flex

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list inside a scrolling page: with inner scroll on, it grows up to a maximum height and
 * scrolls itself past it, keeping its drags from the page while it can still scroll.
 */
class InnerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * 0 means inner scroll is off: normal measuring and touch handling.
     */
    private var maxHeightPx = 0

    /** Turns inner scroll on, with the list at most [maxHeightDp] dp tall. */
    fun enableInnerScroll(maxHeightDp: Float) {
        // Converts dp to px, truncated: 200 dp at density 2.0 gives 400 px.
        maxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightDp, resources.displayMetrics).toInt()
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // This AT_MOST cap replaces the parent's height spec, so the list takes its content
        // height, at most the cap.
        val spec = if (maxHeightPx > 0) MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (maxHeightPx > 0 && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1))
        }
        return super.dispatchTouchEvent(ev)
    }
}
