package com.bytedance.ee.bear.bitable.card.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout

/**
 * The cell editor's panel that can be dragged down by its action bar: released past a third of its
 * height it is dismissed, otherwise it slides back. Tells of its height changes.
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
    private var downY = 0f

    init {

        topBar.setOnTouchListener { _, event -> onDrag(event) }
    }

    fun setOnPositionChangeListener(callback: DragDismissCallback?) {
        dragCallback = callback
    }

    fun setHeightChangedListener(listener: HeightChangedListener?) {
        heightListener = listener
    }

    private fun onDrag(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.rawY - downY).coerceAtLeast(0f)
                if (dy > 0f) {
                    translationY = dy
                    dragCallback?.onDragMoved()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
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
        if (h != oldh) heightListener?.onHeightChanged(oldh, h)
    }
}
