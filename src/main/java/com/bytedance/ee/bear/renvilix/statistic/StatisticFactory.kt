/*
 * Trace ids are random UUID strings. endTrace stops a trace with dropWaiting set, so consumers
 * still waiting receive no cancelling end point, unlike with TraceManager.finishTrace.
 */
package com.bytedance.ee.bear.renvilix.statistic

import java.util.UUID

/** Makes the ids of the table statistics' traces, and ends traces. */
object StatisticFactory {
    /** A new trace id (the trace starts with its first consumer or point). */
    @JvmStatic
    fun createTraceId(service: TraceManager): String = UUID.randomUUID().toString()

    /**
     * Same as createTraceId; nothing is registered until a consumer, point or extra uses the id.
     */
    @JvmStatic
    fun createTrace(service: TraceManager): String = createTraceId(service)

    /** Ends the trace, dropping the consumers still waiting. */
    @JvmStatic
    fun endTrace(service: TraceManager, traceId: String) = service.stopTrace(traceId, true)
}

/** A new trace id of this manager, as [StatisticFactory.createTrace] makes it. */
fun TraceManager.createTrace(): String = StatisticFactory.createTrace(this)
