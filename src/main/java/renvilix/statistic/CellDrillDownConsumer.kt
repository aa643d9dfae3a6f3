/*
 * Ends a drill-down trace whose scene name is the key passed in at construction. The start stage
 * is timestamped and reported without ending the trace. Each of three success names and three
 * failure names is timestamped and closes the trace with the matching result.
 */
package renvilix.statistic

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.common.BaseStatisticConsumer

class CellDrillDownConsumer(private val key :String) : BaseStatisticConsumer() {

    companion object {
        private const val TAG = "CellDrillDownConsumer"
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getSceneName(): String {
        return key
    }

    /**
     * Returns false only for the start stage. Every other point returns true, including the
     * failure names, which fall through to the final return, and names not listed.
     */
    override fun handleEvent(traceReporter: TraceReporter, trace: NormalTrace, point: RenvilixStatisticEventModel.NormalPointModel, customPoints: MutableList<RenvilixStatisticEventModel.NormalPointModel>): Boolean {
        when (point.name) {
            getStartStage() -> {
                addStageTimestamp(point)
                reportEndPoint(traceReporter, trace, point)
                return false
            }
            "panel_show_success", "auto_location_success", "upload_success" -> {
                addStageTimestamp(point)
                reportEnd(traceReporter, trace, point, RenvilixStatisticConstant.Result.SUCCESS)
                return true
            }
            "panel_show_failed", "auto_location_failed", "upload_failed" -> {
                addStageTimestamp(point)
                reportEnd(traceReporter, trace, point, RenvilixStatisticConstant.Result.FAIL)
            }
            else -> {}
        }
        return true
    }

    /**
     * Adds no extra points at trace end.
     */
    override fun processTraceEnd(trace: NormalTrace, point: RenvilixStatisticEventModel.NormalPointModel, customPoints: MutableList<RenvilixStatisticEventModel.NormalPointModel>): MutableList<RenvilixStatisticEventModel.NormalPointModel>? {
        return null
    }

}
