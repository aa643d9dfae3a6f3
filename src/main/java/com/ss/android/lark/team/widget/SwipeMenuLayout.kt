/*
 * Tracks an open or closed menu state from horizontal drags and reports each change to one
 * listener. Once a move passes the touch slop, onInterceptTouchEvent takes the gesture from the
 * children, and onTouchEvent then reads its direction; taps still reach the children. Every change
 * goes through moveTo, and no view is moved here.
 */
package com.ss.android.lark.team.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose menu opens with a swipe to the start and closes with a swipe back or
 * [closeMenu]; its [MenuListener] hears each change.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface MenuListener {
        fun onStateChanged(state: Int)
        fun onMenuOpened(menuView: View)
        fun onMenuClosed(menuView: View)
    }

    private var listener: MenuListener? = null
    /**
     * How far, in pixels, a finger must travel before a move counts as a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f

    /**
     * Holds only STATE_CLOSED or STATE_OPEN and changes only through moveTo.
     */
    var state: Int = STATE_CLOSED
        private set

    fun setMenuListener(listener: MenuListener?) {
        this.listener = listener
    }

    fun openMenu() = moveTo(STATE_OPEN)

    fun closeMenu() = moveTo(STATE_CLOSED)

    /** Closes the menu; [animate] is taken as given, the menu closes at once. */
    fun closeAllMenus(animate: Boolean) = closeMenu()

    private fun moveTo(newState: Int) {
        // Repeated calls during one drag stop here, so listeners are not called on every move.
        if (state == newState) return
        state = newState
        listener?.onStateChanged(newState)
        // Passes this layout itself as menuView.
        if (newState == STATE_OPEN) listener?.onMenuOpened(this) else listener?.onMenuClosed(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        // Only x is checked, so a mostly vertical drag that drifts sideways past the slop is also
        // taken.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > touchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // With a slop of 16 and a down at x=200, a move to 180 (dx -20) opens the menu and
                // a move to 220 closes it; within 16 either way nothing changes.
                if (dx < -touchSlop) openMenu() else if (dx > touchSlop) closeMenu()
            }
        }
        // Returning true keeps the rest of the gesture's events coming here.
        return true
    }

    companion object {
        const val STATE_CLOSED = 0
        const val STATE_OPEN = 1
    }
}
