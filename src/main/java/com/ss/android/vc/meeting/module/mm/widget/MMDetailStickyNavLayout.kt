/*
 * A vertical LinearLayout that turns its own touches and scroll offset into listener events. The
 * intercept step marks where a drag starts and ends, dispatch closes any drag that step missed,
 * and onScrollChanged derives the at-top and top-bar states from the vertical offset.
 */
package com.ss.android.vc.meeting.module.mm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * The minutes detail page's sticky layout: its top part (the top bar) scrolls away as the content
 * scrolls up and sticks back when it returns. It tells its listener when a drag starts and ends,
 * when it scrolls, when the content reaches or leaves the top, and when the top bar shows or hides.
 */
class MMDetailStickyNavLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StickyNavListener {
        fun onStickyDragStart()
        fun onStickyDragEnd()
        fun onStickyScroll()
        fun onStickyTopChanged(isTop: Boolean)
        fun onStickyVisibilityChanged(visible: Boolean)
    }

    private var listener: StickyNavListener? = null
    /**
     * The flags start as scrolled to the top with the top bar shown, so the first scroll away
     * reports both changes.
     */
    private var atTop = true
    private var topVisible = true
    private var dragging = false

    /** How far the content may scroll before the top bar counts as hidden; 0 hides it on any scroll. */
    var stickyHeight: Int = 0

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: StickyNavListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // A DOWN always reaches this check, since a ViewGroup calls onInterceptTouchEvent on
            // every DOWN.
            MotionEvent.ACTION_DOWN -> if (!dragging) {
                dragging = true
                listener?.onStickyDragStart()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                listener?.onStickyDragEnd()
            }
        }
        // Never intercepts beyond the default, so children still receive the whole gesture.
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        val action = ev.actionMasked
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
                    (action == MotionEvent.ACTION_DOWN && !handled))) {
            dragging = false
            listener?.onStickyDragEnd()
        }
        return handled
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onStickyScroll()
        // t <= 0 counts as the top, so overscrolling to a negative offset still reads as at the
        // top.
        val nowAtTop = t <= 0
        if (nowAtTop != atTop) {
            atTop = nowAtTop
            listener?.onStickyTopChanged(nowAtTop)
        }
        // With stickyHeight 120, t = 100 keeps the bar shown, while t = 150 hides it.
        setTopVisible(t <= stickyHeight)
    }

    /** Shows or hides the top bar; the listener hears only of a change. */
    fun setTopVisible(visible: Boolean) {
        if (visible != topVisible) {
            topVisible = visible
            listener?.onStickyVisibilityChanged(visible)
        }
    }

    fun isTopVisible(): Boolean = topVisible
}
