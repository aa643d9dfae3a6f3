package com.norriren.component.universe_design.timepicker.impl.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A wheel of the time picker: the adapter's values in a column, the one in the middle selected
 * (drawn at [setTextSize], the others at [setTextSizeOuter]); dragging moves the selection.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var textSize = 17 * density
    private var textSizeOuter = 14 * density
    private var cyclic = true
    private var downY = 0f
    private var downItem = 0
    private val itemHeight: Float get() = textSize * 2.2f
    private val visibleCount = 5

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            currentItem = 0
        }

    var currentItem: Int = 0
        set(value) {
            val count = adapter?.getItemCount() ?: 0
            field = when {
                count == 0 -> 0
                cyclic -> Math.floorMod(value, count)
                else -> value.coerceIn(0, count - 1)
            }
            invalidate()
        }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
    }

    /** The text size of the selected value, in pixels. */
    fun setTextSize(size: Float) {
        textSize = size * density
        requestLayout()
    }

    /** The text size of the other values, in pixels. */
    fun setTextSizeOuter(size: Float) {
        textSizeOuter = size * density
        invalidate()
    }

    private fun labelAt(index: Int): String = when (val item = adapter?.getItem(index)) {
        is WheelItem -> item.getLabel()
        else -> item.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = adapter?.getItemCount()?.takeIf { it > 0 } ?: return
        for (offset in -visibleCount / 2..visibleCount / 2) {
            var index = currentItem + offset
            if (cyclic) index = Math.floorMod(index, count) else if (index !in 0 until count) continue
            paint.textSize = if (offset == 0) textSize else textSizeOuter
            paint.color = if (offset == 0) Color.BLACK else Color.GRAY
            val y = height / 2f + offset * itemHeight - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(labelAt(index), width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downItem = currentItem
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP ->
                currentItem = downItem + ((downY - event.y) / itemHeight).roundToInt()
        }
        return true
    }
}
