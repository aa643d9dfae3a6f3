/*
 * Each method adds one named point, stamped with the given time, to the trace of the given id
 * through the TraceManager.
 */
package app.renvilix.statistic

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent

/** Points of the add-record flow (the record form's meta fetched for a quick add), on its trace. */
object AddRecordStatReporter {
    /**
     * It is resolved from Koin at the first report rather than at load, so Koin must hold a
     * TraceManager by then or the call fails.
     */
    private val traces: TraceManager by lazy { KoinJavaComponent.get(TraceManager::class.java) }

    @JvmStatic
    fun reportAddRecordStart(traceId: String, timestamp: Long) {
        traces.addNormalPoint(traceId, NormalPointModel.createPoint("ADD_RECORD_PREFETCH_START", timestamp))
    }

    @JvmStatic
    fun reportAddRecordSuccess(traceId: String, timestamp: Long, extra: Map<String, Any>) {
        // The extras are added to the point before it goes onto the trace.
        traces.addNormalPoint(traceId, NormalPointModel.createPoint("ADD_RECORD_PREFETCH_SUCCESS", timestamp).apply { addExtras(extra) })
    }

    @JvmStatic
    fun reportAddRecordFail(traceId: String, timestamp: Long, extra: Map<String, Any>) {
        traces.addNormalPoint(traceId, NormalPointModel.createPoint("ADD_RECORD_PREFETCH_FAIL", timestamp).apply { addExtras(extra) })
    }
}
