/*
 * Turns each docx-block stage into a stage point named with a fixed prefix, so TTU becomes
 * RENVILIX_DOCX_TTU. The point is added to the given trace through the TraceManager found in Koin.
 * The named helpers differ only in the stage string and, for TTU, a from_cache extra.
 */
package com.bytedance.ee.bear.renvilix.statistic.business.openfile.main

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent

/**
 * The stages of a table shown as a block of a docx, added to the docx's own trace under
 * RENVILIX_DOCX_ names so they stay apart from the docx's points.
 */
object RenvilixOpenFileReportMainMonitor {
    private const val PREFIX = "RENVILIX_DOCX_"

    /**
     * Looked up again on every access rather than kept.
     */
    private val traces: TraceManager
        get() = KoinJavaComponent.get(TraceManager::class.java)

    @JvmStatic
    @JvmOverloads
    fun reportDocxPoint(traceId: String, stage: String, timestamp: Long, extra: Map<String, Any?>? = null) {
        val point = NormalPointModel.createPoint(PREFIX + stage, timestamp)
        // A null map adds nothing.
        point.addExtras(extra)
        // A new id starts a trace here.
        traces.addNormalPoint(traceId, point)
    }

    /**
     * Only adds a point named FAIL with the prefix; that name is not END, so it does not end the
     * trace.
     */
    @JvmStatic
    fun reportDocxFail(traceId: String, timestamp: Long, extra: Map<String, Any?>?) = reportDocxPoint(traceId, "FAIL", timestamp, extra)

    @JvmStatic
    fun reportDocxTemplatePreloadStart(traceId: String, timestamp: Long) = reportDocxPoint(traceId, "TEMPLATE_PRELOAD_START", timestamp)

    @JvmStatic
    fun reportDocxTemplatePreloadEnd(traceId: String, timestamp: Long) = reportDocxPoint(traceId, "TEMPLATE_PRELOAD_END", timestamp)

    @JvmStatic
    fun reportDocxStartRender(traceId: String, timestamp: Long) = reportDocxPoint(traceId, "START_RENDER", timestamp)

    @JvmStatic
    fun reportDocxEndRender(traceId: String, timestamp: Long) = reportDocxPoint(traceId, "END_RENDER", timestamp)

    @JvmStatic
    fun reportDocxRenderCache(traceId: String, timestamp: Long) = reportDocxPoint(traceId, "RENDER_CACHE", timestamp)

    @JvmStatic
    fun reportDocxTtu(traceId: String, timestamp: Long, fromCache: Boolean) =
        reportDocxPoint(traceId, "TTU", timestamp, mapOf("from_cache" to fromCache))
}
