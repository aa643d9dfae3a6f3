/*
 * Set up through chained builder calls, then shown with showOn. showOn paints the rounded
 * background from the stored colour and radius and adds the bubble to the container. On a later
 * pass of the view's queue, it moves the bubble beside the anchor. A tap anywhere on the bubble,
 * or a call to dismiss, takes it out of its parent and tells the listener which way it went.
 */
package com.ss.android.vc.common.widget.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide bubble: its first child (the bubble's content) drawn on a rounded fill, shown beside an
 * anchor view ([showOn]) on the side its [Direction] points to, until it is tapped or dismissed.
 */
class VCBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Where the bubble's arrow points: the anchor lies that way from the bubble. */
    enum class Direction { Left, Top, Right, Bottom }

    /** Hears the bubble go: [isClick] when the user tapped it. */
    interface DismissListener {
        fun onDismiss(isClick: Boolean)
    }

    private var dismissListener: DismissListener? = null
    private var radius = 0
    private var fill = 0
    private var offsetX = 0
    private var offsetY = 0
    private var direction = Direction.Bottom

    init {
        // A tap anywhere on the bubble closes it and reports a click.
        setOnClickListener { dismiss(true) }
    }

    /** The bubble's content view. */
    fun getBubbleView(): View? = getChildAt(0)

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    /** Rounds the fill's corners by [radius] px. */
    fun fillColor(radius: Int): VCBubbleView = apply { this.radius = radius }

    fun color(color: Int): VCBubbleView = apply { fill = color }

    /** Moves the bubble [x], [y] px further from the anchor. */
    fun offset(x: Int, y: Int): VCBubbleView = apply {
        offsetX = x
        offsetY = y
    }

    fun direction(direction: Direction): VCBubbleView = apply { this.direction = direction }

    /** Shows the bubble in [container], beside [anchor]; nothing shows without either. */
    fun showOn(container: ViewGroup?, anchor: View?) {
        if (container == null || anchor == null) return
        // Built at each show from the stored values, so the builder calls must come before showOn
        // to take effect.
        background = GradientDrawable().apply {
            setColor(fill)
            cornerRadius = radius.toFloat()
        }
        (parent as? ViewGroup)?.removeView(this)
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Posted rather than run now, because a bubble just added has not been laid out yet and
        // its width and height, which placement subtracts, would still be 0.
        post { place(container, anchor) }
    }

    private fun place(container: ViewGroup, anchor: View) {
        val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
        val containerAt = IntArray(2).also { container.getLocationInWindow(it) }
        // Subtracting the window positions removes the container's own offset, which leaves the
        // anchor's corner in the container's coordinates.
        val left = anchorAt[0] - containerAt[0]
        val top = anchorAt[1] - containerAt[1]
        when (direction) {
            // Setting x and y places the bubble by translation at that spot in the container,
            // whatever its laid-out left and top. Right puts it to the left of the anchor: with
            // the anchor at 500,300, a bubble 200 wide and offsets of 8, x is 292 and y is 308.
            Direction.Right -> { x = (left - width - offsetX).toFloat(); y = (top + offsetY).toFloat() }
            Direction.Left -> { x = (left + anchor.width + offsetX).toFloat(); y = (top + offsetY).toFloat() }
            Direction.Bottom -> { x = (left + offsetX).toFloat(); y = (top - height - offsetY).toFloat() }
            Direction.Top -> { x = (left + offsetX).toFloat(); y = (top + anchor.height + offsetY).toFloat() }
        }
    }

    fun dismiss() = dismiss(false)

    private fun dismiss(isClick: Boolean) {
        // Without a parent the bubble is not showing, so the listener hears at most one dismiss
        // per showing.
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        dismissListener?.onDismiss(isClick)
    }
}
