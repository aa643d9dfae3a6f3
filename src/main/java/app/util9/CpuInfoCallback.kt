/*
 * Receives every window's CPU samples, and separately the windows whose process share passes the
 * callback's own limit.
 */
package app.util9

import metrics.ReportBatch
import metrics.SampleBatch

/** Told of each CPU sampling window, and of the windows over [getCpuLimit]. */
interface CpuInfoCallback {
    fun onCpuInfo(batch: SampleBatch?)

    /**
     * Optional; does nothing unless overridden.
     */
    fun onHotThreads(reportBatch: ReportBatch) {}

    /** The process share (% of one core) above which a window's threads count as hot. */
    fun getCpuLimit(): Double = 80.0
}
