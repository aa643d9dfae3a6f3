/*
 * Decides, in the intercept step, whether a gesture belongs to this panel or to its children. Each
 * down event records where the touch started. Later moves are measured from that point, and the
 * gesture is taken once it is clearly vertical and longer than the touch slop.
 */
package com.bytedance.ee.bear.profile

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The half profile's panel: takes a vertical drag (past the touch slop, more vertical than
 * horizontal) away from its children, so that the panel itself is dragged rather than its
 * content scrolled; horizontal drags and taps stay with the children.
 */
class VerticalScrollInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * The smallest distance, in pixels scaled for the display, that the system treats as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Only records the start point; falling through to super lets the child still receive
            // the down event.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // With a slop of 8, a move of dx 3 and dy 10 is taken; dx 12 and dy 10, or dy 6,
                // is left to the children.
                if (dy > touchSlop && dy > dx) {
                    // Returning true sends the children a cancel, and the rest of the gesture goes
                    // to this layout's own onTouchEvent.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
