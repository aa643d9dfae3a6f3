/*
 * Moves itself by changing its translation and leaves its layout position alone.
 * onInterceptTouchEvent takes a gesture from the children once the finger passes the touch slop.
 * onTouchEvent then shifts the view by the finger's raw travel since the down, clamped to the
 * parent. A down that no child takes comes straight to onTouchEvent and drags the view too.
 */
package com.ss.android.lark.movable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A layout the user can drag about inside its parent; a tap passes on to its children.
 */
open class MovableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                // Kept here because, after interception, onTouchEvent gets no down of its own and
                // moves relative to these values.
                startX = translationX
                startY = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = translationX
                startY = translationY
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because the view's own coordinates move along
                // with it.
                translationX = clamp(startX + event.rawX - downX, left, (parent as? android.view.View)?.width?.minus(right))
                translationY = clamp(startY + event.rawY - downY, top, (parent as? android.view.View)?.height?.minus(bottom))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    /** Keeps the view inside its parent: no further left/up than its origin allows, nor beyond the far edge. */
    private fun clamp(value: Float, before: Int, after: Int?): Float {
        if (after == null) return value
        // For example, left 20 and right 120 in a parent 400 wide give a range of -20 to 280. If
        // the far edge falls below the lower bound, the range collapses to that bound, so a view
        // wider than the room pins at the parent's edge.
        return value.coerceIn(-before.toFloat(), after.toFloat().coerceAtLeast(-before.toFloat()))
    }
}
