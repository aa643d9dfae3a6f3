/*
 * Lets a list item report each data bind and each draw through DrawTimeReporter; both reports need
 * traceId and triggerPointName set, and nothing is recorded while either is null.
 */
package com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

/**
 * A list item whose data binding and drawing are recorded on a trace (see [DrawTimeReporter]):
 * set [traceId] and [triggerPointName] while the list is measured, call [onDataSet] when it is bound.
 */
open class RenvilixListItemDrawTimeView(context: Context) : FrameLayout(context) {

    /** A measured list's start: how many items it shows and when it started. */
    data class DrawTimeParam(val itemCount: Int, val startTime: Long = System.currentTimeMillis())

    var traceId: String? = null
    var triggerPointName: String? = null

    init {
        // ViewGroup sets the will-not-draw flag by default; clearing it keeps this view in the
        // drawing pass.
        setWillNotDraw(false)
    }

    fun onDataSet() {
        val trace = traceId ?: return
        DrawTimeReporter.reportSetData(trace, triggerPointName ?: return)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Reports after the children are drawn, on every draw pass, so redraws add to the draw
        // count.
        super.dispatchDraw(canvas)
        val trace = traceId ?: return
        DrawTimeReporter.reportItemDraw(trace, triggerPointName ?: return)
    }
}
