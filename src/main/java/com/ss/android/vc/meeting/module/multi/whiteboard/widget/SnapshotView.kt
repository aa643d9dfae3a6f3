/*
 * Draws none of the page's graphics itself. setGraphics stores them together with the selected
 * flag and asks for a redraw, and onDraw only strokes a frame along the view's bounds while the
 * page is selected.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dravinix.wb_lib.type.WbGraphic

/**
 * A whiteboard page's snapshot in the page list: holds the page's graphics and frames itself when
 * its page is the one selected.
 */
class SnapshotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 2 dp at any screen density; on a screen with density 3 it is 6 pixels
        // wide.
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.rgb(0x33, 0x70, 0xFF)
    }

    var graphics: Array<WbGraphic>? = null
        private set

    var isSelectedPage = false
        private set

    /**
     * Both values change together, and one invalidate redraws the frame for the new selection;
     * graphics may be null.
     */
    fun setGraphics(graphics: Array<WbGraphic>?, selected: Boolean) {
        this.graphics = graphics
        isSelectedPage = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelectedPage) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), framePaint)
    }
}
