/*
 * Turns the points a list leaves on a trace into one report. The consumer ignores every point but
 * the trigger, then counts the start, set-data and item-draw points named from the trigger and
 * reports them under the report name. Subclasses give the three names, and the point names must
 * match those DrawTimeReporter writes; both take them from the companion's helpers.
 */
package com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw

import com.bytedance.ee.bear.renvilix.statistic.NormalConsumer
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter

/**
 * Reports how a list's items were drawn ([reportPointName]) once the list's trigger point
 * ([triggerPointName]) arrives: how many items were bound and drawn, and the time from the list's
 * start to its last drawn item. [consumer] is what a trace is given (`TraceManager.addNormalConsumer`).
 */
abstract class RenvilixListItemDrawTimeConsumer {
    abstract val reportPointName: String
    abstract val triggerPointName: String
    abstract val tag: String

    val consumer: NormalConsumer = object : NormalConsumer {
        override fun getTag(): String = tag

        override fun processPoint(reporter: TraceReporter, trace: NormalTrace, point: NormalPointModel, points: List<NormalPointModel>): List<NormalPointModel>? = null

        override fun handlePoint(trace: NormalTrace, point: NormalPointModel, points: List<NormalPointModel>): List<NormalPointModel>? {
            // Every other point passes without effect; the report reads the points the trace hands
            // over along with the trigger.
            if (point.name == triggerPointName) report(trace, points)
            return null
        }
    }

    private fun report(trace: NormalTrace, points: List<NormalPointModel>) {
        val start = points.firstOrNull { it.name == startPointName(triggerPointName) }
        val drawn = points.filter { it.name == itemDrawPointName(triggerPointName) }
        val params = LinkedHashMap<String, Any?>()
        params["item_count"] = start?.extras?.get("item_count")
        params["set_data_count"] = points.count { it.name == setDataPointName(triggerPointName) }
        params["draw_count"] = drawn.size
        // draw_cost spans from the start to the latest item draw: a start at 1000 with draws at
        // 1040 and 1120 gives 120. With no start point or no draws it is left out, and without a
        // start item_count is null.
        if (start != null && drawn.isNotEmpty()) params["draw_cost"] = drawn.maxOf { it.timestamp } - start.timestamp
        TraceReporter().reportEvent(trace, reportPointName, params)
    }

    companion object {
        fun startPointName(trigger: String) = "${trigger}_START"

        fun setDataPointName(trigger: String) = "${trigger}_SET_DATA"

        fun itemDrawPointName(trigger: String) = "${trigger}_ITEM_DRAW"
    }
}
