/*
 * Lets the user move the layout's first child by dragging, by changing that child's gravity and
 * margins. Touches pass through onInterceptTouchEvent first. A down on the child records the
 * finger and the child's left and top. Once a move passes the touch slop, the layout takes the
 * gesture. From then on, onTouchEvent turns each move into setPosition, using the recorded start
 * plus the finger's travel. setPosition pins the child top-left and clamps it, while
 * setBottomMarginWithGravity pins it to the bottom instead. Each of the two clears the other's
 * margins.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A layout whose first child floats over the meeting: placed by its left and top margins
 * ([setPosition]) within the top and bottom limits, dragged by the user (the [FloatLayoutListener]
 * hears the touch go down, the drag start and the touch end), or attached to the bottom with a
 * margin ([setBottomMarginWithGravity]).
 */
open class VCFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Whether the float snaps to an edge by itself when let go. */
    enum class StickyMode { NONE, EDGE }

    /** Hears the user touch and drag the float. */
    interface FloatLayoutListener {
        fun onTouchDown()

        fun onDragStart(fromUser: Boolean)

        fun onTouchUpOrCancel(fromUser: Boolean)
    }

    private var minTop = 0
    /**
     * There is no upper bound until setMaxTopLimitMargin is called.
     */
    private var maxTop = Int.MAX_VALUE
    private var stickyMode = StickyMode.EDGE
    private var horizontalPadding = 0
    private var beyondScreen = false
    private var needOverShoot = true
    private var attachVertically = false
    private var keepPosition = false
    private var attachToBottom = false
    /**
     * Set by setPosition when the layout has no width yet and the left margin could not be
     * clamped. Only clearPending resets it.
     */
    private var pending = false
    private var listener: FloatLayoutListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startLeft = 0
    private var startTop = 0
    private var dragging = false
    private var touchOnFloat = false

    /** The float's margin from the bottom while it is attached there. */
    var contentBottomMargin: Int = 0
        private set

    fun setMinTopLimitMargin(top: Int) {
        minTop = top
    }

    fun setMaxTopLimitMargin(top: Int) {
        maxTop = top
    }

    fun setStickyMode(mode: StickyMode) {
        stickyMode = mode
    }

    fun setCalculateHorizontalPadding(padding: Int) {
        horizontalPadding = padding
    }

    /** Whether the float may reach past the screen's side edges. */
    fun setBeyondScreen(beyond: Boolean) {
        beyondScreen = beyond
    }

    fun setNeedOverShoot(overShoot: Boolean) {
        needOverShoot = overShoot
    }

    /** Whether the float keeps to its vertical position when the layout's size changes. */
    fun setAttachVertically(attach: Boolean) {
        attachVertically = attach
    }

    fun setFloatTouchListener(listener: FloatLayoutListener?) {
        this.listener = listener
    }

    /** Whether the float stays where it is when the limits change. */
    fun setKeepPosition(keep: Boolean) {
        keepPosition = keep
    }

    fun setAttachToBottom(attach: Boolean) {
        attachToBottom = attach
    }

    /** Whether a position was asked for before the layout was laid out, and waits for it. */
    fun isPending(): Boolean = pending

    fun clearPending() {
        pending = false
    }

    /**
     * Only the first child floats. With no children, the public methods do nothing and touches are
     * not taken.
     */
    private fun floating(): View? = getChildAt(0)

    /** Puts the float at [left], [top] (px, from the layout's corner), the top kept within the limits. */
    fun setPosition(left: Int, top: Int) {
        val child = floating() ?: return
        val params = child.layoutParams as LayoutParams
        params.gravity = Gravity.TOP or Gravity.START
        // Keeps left within 0..(layout width - child width), with the top of that range floored at
        // 0 so a child wider than the layout gets 0 instead of an empty range that coerceIn
        // rejects. For example, width 1080, child 300 and left 900 give 780. Before layout, or
        // with beyondScreen, the value is used as given.
        params.leftMargin = if (beyondScreen || width == 0) left else left.coerceIn(0, (width - child.width).coerceAtLeast(0))
        // When the limits cross, coerceIn would throw, so only the lower limit holds. With minTop
        // 100 and maxTop 800, a top of 50 gives 100 and a top of 900 gives 800.
        params.topMargin = if (maxTop >= minTop) top.coerceIn(minTop, maxTop) else top.coerceAtLeast(minTop)
        params.bottomMargin = 0
        // Leaves bottom mode so the flag matches the top-left gravity just set.
        attachToBottom = false
        if (width == 0) pending = true
        // Assigning the params back requests a new layout with the new margins.
        child.layoutParams = params
    }

    /** Attaches the float to the bottom, [bottomMargin] px above it, on the side [gravity] names. */
    fun setBottomMarginWithGravity(bottomMargin: Int, gravity: Int) {
        val child = floating() ?: return
        contentBottomMargin = bottomMargin
        attachToBottom = true
        val params = child.layoutParams as LayoutParams
        // Gravity.END, for example, puts the child in the bottom-right corner. The zeroed left and
        // top margins drop any dragged position.
        params.gravity = Gravity.BOTTOM or gravity
        params.leftMargin = 0
        params.topMargin = 0
        params.bottomMargin = bottomMargin
        child.layoutParams = params
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val child = floating() ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchOnFloat = isOn(child, ev)
                // A down off the float is left to the children and records no drag start.
                if (!touchOnFloat) return false
                downX = ev.x
                downY = ev.y
                startLeft = child.left
                // The child's laid-out position is the base to which each drag move adds the
                // finger's travel.
                startTop = child.top
                dragging = false
                listener?.onTouchDown()
            }
            // Returning true once dragging starts takes the rest of the gesture from the child,
            // which then gets a cancel. Later events go to onTouchEvent.
            MotionEvent.ACTION_MOVE -> return startDragIfMoved(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchOnFloat) {
                    touchOnFloat = false
                    listener?.onTouchUpOrCancel(true)
                }
            }
        }
        // Down events are never taken here, so taps still reach the child's own click handling.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Reached when no child took the down. Claiming it only when it lands on the float
            // lets other touches fall through.
            MotionEvent.ACTION_DOWN -> return floating()?.let { isOn(it, event) } ?: false
            MotionEvent.ACTION_MOVE -> {
                if (startDragIfMoved(event)) {
                    // Moves by start plus total travel, not step by step. From 200,300, with the
                    // finger moved by +40,-25, the float goes to 240,275, subject to the limits.
                    setPosition(startLeft + (event.x - downX).toInt(), startTop + (event.y - downY).toInt())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                listener?.onTouchUpOrCancel(true)
            }
        }
        return true
    }

    private fun startDragIfMoved(ev: MotionEvent): Boolean {
        // Movement past the slop on either axis starts the drag. onDragStart fires once per
        // gesture because dragging stays true until it is reset on the next down, up or cancel.
        if (!dragging && (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop)) {
            dragging = true
            listener?.onDragStart(true)
        }
        return dragging
    }

    /**
     * Uses half-open bounds in this layout's coordinates, the same space as the child's left, top,
     * right and bottom.
     */
    private fun isOn(child: View, ev: MotionEvent): Boolean =
        ev.x >= child.left && ev.x < child.right && ev.y >= child.top && ev.y < child.bottom
}
