package com.valreria.common_ui.photoviewer.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.valreria.common_ui.photoviewer.PhotoViewerProvider
import photoviewer.transition.ImageSize
import photoviewer.transition.PageChangeListener
import kotlin.math.abs

/**
 * A photo viewer page that can be dragged down to dismiss. A vertical drag moves the content (or
 * the view it was delegated to) and tells the listeners, as page scroll callbacks, that the drag
 * started (its position), how far it went (a fraction of the height) and its state: dragging (1),
 * settling (2), idle (0). Let go past a quarter of the height, the content leaves
 * ([dismissAnimationType] 0 slides it down, any other fades it) and [isDismissed] turns true;
 * otherwise it settles back.
 */
class TransitionLayout(context: Context) : FrameLayout(context) {
    var pos: Int = 0
    var restoreTransitionProvider: PhotoViewerProvider? = null
    var dismissAnimationType: Int = 0
    var isDismissed: Boolean = false
        private set

    private val listeners = ArrayList<PageChangeListener>()
    private var delegateView: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun addPageChangeListener(listener: PageChangeListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removePageChangeListener(listener: PageChangeListener) {
        listeners.remove(listener)
    }

    /** Drags move [view] instead of this page's content. */
    fun setDelegateDragTransitionView(view: View?) {
        delegateView = view
    }

    private fun dragTarget(): View? = delegateView ?: getChildAt(0)

    /** Grows the content from [startRect] (in this view's coordinates) to its place; [size] is the image's, when known. */
    fun startEnterTransition(startRect: Rect, size: ImageSize?) {
        val target = dragTarget() ?: return
        val w = (if (width > 0) width else size?.width ?: 0).toFloat()
        val h = (if (height > 0) height else size?.height ?: 0).toFloat()
        if (w <= 0f || h <= 0f || startRect.isEmpty) return
        target.pivotX = 0f
        target.pivotY = 0f
        target.scaleX = startRect.width() / w
        target.scaleY = startRect.height() / h
        target.translationX = startRect.left.toFloat()
        target.translationY = startRect.top.toFloat()
        target.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(ANIMATION_MS).start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (!dragging && dy > touchSlop && dy > abs(ev.x - downX)) startDrag()
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && event.y - downY > touchSlop && event.y - downY > abs(event.x - downX)) startDrag()
                if (!dragging) return true
                val dy = (event.y - downY).coerceAtLeast(0f)
                dragTarget()?.translationY = dy
                listeners.toList().forEach { it.onPageScrolled(pos, dragFraction(dy)) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) release(event.y - downY)
        }
        return true
    }

    private fun startDrag() {
        dragging = true
        parent?.requestDisallowInterceptTouchEvent(true)
        listeners.toList().forEach { it.onPageScrollStart(pos) }
        notifyState(STATE_DRAGGING)
    }

    private fun dragFraction(dy: Float): Float = if (height > 0) (dy / height).coerceIn(0f, 1f) else 0f

    /** Ends a drag that went [dy] pixels down. */
    fun release(dy: Float) {
        dragging = false
        notifyState(STATE_SETTLING)
        val target = dragTarget()
        val dismiss = dragFraction(dy) >= DISMISS_FRACTION
        isDismissed = dismiss
        val animator = target?.animate()?.setDuration(ANIMATION_MS)
        when {
            animator == null -> {}
            !dismiss -> animator.translationY(0f)
            dismissAnimationType == 0 -> animator.translationY(height.toFloat())
            else -> animator.alpha(0f)
        }
        animator?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                notifyState(STATE_IDLE)
            }
        })?.start() ?: notifyState(STATE_IDLE)
    }

    private fun notifyState(state: Int) {
        listeners.toList().forEach { it.onPageScrollStateChanged(state) }
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        private const val DISMISS_FRACTION = 0.25f
        private const val ANIMATION_MS = 200L
    }
}
