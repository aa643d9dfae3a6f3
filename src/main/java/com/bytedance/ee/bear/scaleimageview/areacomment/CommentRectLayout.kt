/*
 * Draws one outline over the page, turning a selection kept in page fractions into this layout's
 * pixels only at draw time, so the outline follows the page when its place changes. Both setters
 * copy their input and redraw, and the getter hands out a copy, so a caller can't change the
 * stored area without a redraw.
 */
package com.bytedance.ee.bear.scaleimageview.areacomment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over a PDF page where an area comment's rectangle is drawn. [hostWholeRectF] is the page's
 * area inside this layout (in its pixels); the current comment area is kept as fractions (0..1) of that
 * area, or null when no area is selected.
 */
class CommentRectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val hostWholeRectF = RectF()

    private var currentAreaRect: RectF? = null

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.parseColor("#3370FF")
    }

    init {
        // A ViewGroup skips onDraw by default, so without this the outline would never be drawn.
        setWillNotDraw(false)
    }

    fun getCurrentAreaRect(): RectF? = currentAreaRect?.let { RectF(it) }

    /** Selects the comment area, in fractions of the page; null clears it. */
    fun setCurrentAreaRect(area: RectF?) {
        currentAreaRect = area?.let { RectF(it) }
        invalidate()
    }

    /** Where the page lies in this layout. */
    fun setHostWholeRect(rect: RectF) {
        hostWholeRectF.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val area = currentAreaRect ?: return
        val w = hostWholeRectF.width()
        val h = hostWholeRectF.height()
        // For example, with the page at left 100, width 400 and area.left 0.25, the left edge
        // lands at 100 + 0.25 × 400 = 200 px.
        canvas.drawRect(
            hostWholeRectF.left + area.left * w, hostWholeRectF.top + area.top * h,
            hostWholeRectF.left + area.right * w, hostWholeRectF.top + area.bottom * h, borderPaint,
        )
    }
}
