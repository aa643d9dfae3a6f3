/*
 * Lets the user drag the view up and down by its translationY, then settles it at a rest point.
 * The touch methods claim the gesture once the finger passes the touch slop, follow the finger,
 * and on release call settle. settle picks the nearest point and hands it to animateTo. Only
 * animateTo writes position and middleY, which settle reads back as the move's start and the
 * middle target. Every frame, whether dragged or animated, goes to the listener.
 */
package com.ss.android.lark.calendar.impl.features.events.edit.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A sheet that the user drags up and down by its translation: expanded at the top (0), collapsed
 * in the middle (where the last animation to a point between top and bottom left it) or dropped at
 * the bottom (its own height). On release it settles at the nearest of the three and tells the
 * listener.
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class POSITION { TOP, MIDDLE, BOTTOM }

    interface DragListener {
        fun onDragStart()

        /** [currentY] is the translation now, between 0 and [maxHeight]. */
        fun onDragProgress(maxHeight: Float, currentY: Float)

        fun onPositionChanging(from: POSITION, to: POSITION)

        fun onPositionSettled(from: POSITION, to: POSITION)
    }

    private var listener: DragListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var downTranslation = 0f
    private var dragging = false
    /**
     * Stays 0 until animateTo first aims between top and bottom, so until then MIDDLE sits where
     * TOP does.
     */
    private var middleY = 0f
    /**
     * Where animateTo last sent the sheet, not where it is now; settle reports it as the start of
     * each move.
     */
    private var position = POSITION.MIDDLE

    fun setListener(listener: DragListener?) {
        this.listener = listener
    }

    /** Moves the sheet from [from] to [to], telling [animatorListener] of the animation. */
    fun animateTo(from: Float, to: Float, animatorListener: Animator.AnimatorListener?) {
        // Set as the animation starts, not when it ends. Before layout gives a height, any target
        // above 0 counts as MIDDLE.
        position = when {
            to <= 0f -> POSITION.TOP
            height > 0 && to >= height -> POSITION.BOTTOM
            else -> POSITION.MIDDLE
        }
        if (position == POSITION.MIDDLE) {
            middleY = to
        }
        val animator = ValueAnimator.ofFloat(from, to)
        animator.addUpdateListener {
            translationY = it.animatedValue as Float
            listener?.onDragProgress(height.toFloat(), translationY)
        }
        if (animatorListener != null) {
            animator.addListener(animatorListener)
        }
        animator.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates, because the translation moves the view's own coordinates
                // while it is dragged.
                downY = ev.rawY
                downTranslation = translationY
                dragging = false
            }
            // Returning true from here sends the children a cancel and the rest of the gesture to
            // onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawY - downY) > touchSlop) {
                startDrag()
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                downTranslation = translationY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    startDrag()
                }
                // Example: a down at translation 300 with the finger going from 500 to 450 gives
                // 250; the sheet stops at 0 going up and at its height going down.
                val y = (downTranslation + event.rawY - downY).coerceIn(0f, height.toFloat())
                translationY = y
                listener?.onDragProgress(height.toFloat(), y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A touch that never became a drag does not settle.
                if (dragging) {
                    dragging = false
                    settle()
                }
            }
        }
        return true
    }

    private fun startDrag() {
        dragging = true
        // Keeps ancestors from intercepting the rest of the gesture.
        parent?.requestDisallowInterceptTouchEvent(true)
        listener?.onDragStart()
    }

    private fun settle() {
        val bottom = height.toFloat()
        val targets = listOf(POSITION.TOP to 0f, POSITION.MIDDLE to middleY, POSITION.BOTTOM to bottom)
        // On a tie the earlier entry wins: with middleY 0 and translation 10 the sheet goes to
        // TOP. The list always has three entries, so the non-null assertion holds.
        val (to, target) = targets.minByOrNull { abs(it.second - translationY) }!!
        // Read before animateTo overwrites position.
        val from = position
        listener?.onPositionChanging(from, to)
        animateTo(translationY, target, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener?.onPositionSettled(from, to)
            }
        })
    }
}
