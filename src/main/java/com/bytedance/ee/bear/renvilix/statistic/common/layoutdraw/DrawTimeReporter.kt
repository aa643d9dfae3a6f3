/*
 * Writes temporary points onto a trace through the trace manager from Koin, named from the list's
 * trigger so that RenvilixListItemDrawTimeConsumer can find them: a start point carrying the item
 * count, one point per data bind and per item draw, then a point named as the trigger itself. The
 * trigger point must come last, because it is the one the consumer reacts to by reporting the
 * points recorded with it.
 */
package com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent

/**
 * Records how a list's items are drawn on a trace: the list's start (with its [RenvilixListItemDrawTimeView.DrawTimeParam]),
 * each item's data binding and drawing (temporary points named by [RenvilixListItemDrawTimeConsumer]'s
 * point names), and the list's end (a temporary point named as the trigger).
 */
object DrawTimeReporter {
    /**
     * Looked up from Koin on first use, not when the object loads.
     */
    private val service: TraceManager by lazy { KoinJavaComponent.get(TraceManager::class.java) }

    @JvmStatic
    fun reportDrawTime(traceId: String, param: RenvilixListItemDrawTimeView.DrawTimeParam, trigger: String) {
        val point = NormalPointModel.createTempPoint(RenvilixListItemDrawTimeConsumer.startPointName(trigger), param.startTime, false, true)
        point.addExtra("item_count", param.itemCount)
        service.addNormalPoint(traceId, point)
    }

    @JvmStatic
    fun reportSetData(traceId: String, trigger: String, timestamp: Long = System.currentTimeMillis()) {
        service.addNormalPoint(traceId, NormalPointModel.createTempPoint(RenvilixListItemDrawTimeConsumer.setDataPointName(trigger), timestamp, false, true))
    }

    @JvmStatic
    fun reportItemDraw(traceId: String, trigger: String, timestamp: Long = System.currentTimeMillis()) {
        service.addNormalPoint(traceId, NormalPointModel.createTempPoint(RenvilixListItemDrawTimeConsumer.itemDrawPointName(trigger), timestamp, false, true))
    }

    /** The list stopped drawing: its consumers count and report what was drawn. */
    @JvmStatic
    fun reportEvent(traceId: String, trigger: String) {
        service.addNormalPoint(traceId, NormalPointModel.createTempPoint(trigger, System.currentTimeMillis(), false, true))
    }
}
