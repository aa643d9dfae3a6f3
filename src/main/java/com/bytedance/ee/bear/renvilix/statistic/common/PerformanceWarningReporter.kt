/*
 * Reports a warning event on the trace the given manager finds for an id, with the warning text
 * and the caller's extras as its parameters.
 */
package com.bytedance.ee.bear.renvilix.statistic.common

import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter

/** Reports that something went wrong in a measured flow ("base_mobile_performance_warning"), with its trace's extras. */
object PerformanceWarningReporter {
    @JvmStatic
    fun reportWarning(service: TraceManager, traceId: String, warning: String, extra: Map<String, Any?>?) {
        val params = LinkedHashMap<String, Any?>()
        params["warning"] = warning
        // An extra keyed "warning" overwrites the warning text, since the extras are added after
        // it.
        extra?.let { params.putAll(it) }
        TraceReporter().reportEvent(service.findTrace(traceId), "base_mobile_performance_warning", params)
    }
}
