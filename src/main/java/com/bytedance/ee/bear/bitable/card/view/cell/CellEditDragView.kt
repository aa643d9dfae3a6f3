/*
 * A panel that follows downward drags of its top bar, or of an attached scroll view at its top, by
 * moving translationY. When released past a third of its height, it returns to 0 and reports a
 * dismissal; otherwise it animates back. It can also collapse to its top bar, switch between
 * full-screen and content height, and report height changes.
 */
package com.bytedance.ee.bear.bitable.card.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout

/**
 * The cell editor's panel that can be dragged down by its action bar: released past a third of its
 * height it is dismissed, otherwise it slides back. A list attached to it drags it the same way
 * once the list is at its top. Tells of its height changes.
 */
class CellEditDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CommonActionPanelLayout(context, attrs) {

    /** Told when the panel is dragged and when a drag dismisses it. */
    abstract inner class DragDismissCallback {
        abstract fun onDragMoved()

        abstract fun onDragDismissed()
    }

    fun interface HeightChangedListener {
        fun onHeightChanged(oldHeight: Int, newHeight: Int)
    }

    private var dragCallback: DragDismissCallback? = null
    private var heightListener: HeightChangedListener? = null
    /**
     * The raw Y of the last touch down, shared by the top bar and any attached view; the drag
     * distance is measured from it.
     */
    private var downY = 0f

    /** The panel's height as laid out (0 before its first layout). */
    val panelHeight: Int
        get() = height

    init {

        // The top bar consumes every touch, which makes it the drag handle.
        topBar.setOnTouchListener { _, event -> onDrag(event) }
    }

    fun setOnPositionChangeListener(callback: DragDismissCallback?) {
        dragCallback = callback
    }

    fun setHeightChangedListener(listener: HeightChangedListener?) {
        heightListener = listener
    }

    /** A drag down on [view] while it is at its top drags the panel. */
    fun attachScrollView(view: View) {
        view.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.rawY
            // While the view can still scroll up and the panel rests at 0, the view scrolls
            // itself. Once the view is at its top, or a drag is under way, the touch moves the
            // panel.
            if (v.canScrollVertically(-1) && translationY == 0f) {
                false
            } else {
                onDrag(event)
                // The touch is consumed only while the panel is shifted down, so a tap or an
                // initial touch down still reaches the view.
                translationY > 0f
            }
        }
    }

    fun setTitleBarVisible(visible: Boolean) {
        shadowLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Expanded: the whole panel shows; collapsed: only its action bar. */
    fun setExpanded(expanded: Boolean) {
        // Collapsing shifts the panel down by its height minus the top bar, so heights 600 and 100
        // give 500. Before layout, at height 0, the panel stays expanded.
        translationY = if (expanded || height == 0) 0f else (height - topBar.height).toFloat()
    }

    /** Full screen: the panel fills its parent; otherwise it is as high as its content. */
    fun setFullScreen(fullScreen: Boolean) {
        val height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val params = layoutParams
        // With no params yet, the width is MATCH_PARENT. Existing params are reassigned only when
        // the height mode changes, which requests a new layout.
        if (params == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else if (params.height != height) {
            params.height = height
            layoutParams = params
        }
    }

    private fun onDrag(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // Upward movement is clamped to 0, so the panel never rises above its resting
                // place.
                val dy = (event.rawY - downY).coerceAtLeast(0f)
                if (dy > 0f) {
                    translationY = dy
                    dragCallback?.onDragMoved()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A dismissal needs a laid-out panel moved past a third of its height: at height
                // 900, 301 dismisses and 300 slides back.
                if (translationY > height / 3f && height > 0) {
                    translationY = 0f
                    dragCallback?.onDragDismissed()
                } else {
                    animate().translationY(0f).start()
                }
            }
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only real height changes are reported; width-only resizes are ignored.
        if (h != oldh) heightListener?.onHeightChanged(oldh, h)
    }
}
