/*
 * Times the editing of a record item view as one trace: a start stage, six middle stages, then a
 * render-finished stage that ends it with success. Each recognized point is timestamped first. The
 * start point then goes through reportEndPoint, middle points through doReportMidStage, and the
 * final point through reportEnd. When a feature flag is on, the end parameters also carry device
 * score, memory, CPU and temperature readings.
 */
package renvilix.statistic

import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.common.BaseStatisticConsumer
import com.ss.android.lark.monitor.callback.DevicePerfManager
import com.obralix.lark.platform.component.deviceperf.DevicePerfUtils
import java.io.Serializable

class RecordCellEditConsumer : BaseStatisticConsumer() {

    companion object {
        private const val TAG = "RenvilixRecordCellEditConsumer"
        private const val STAGE_START = "BASE_ITEM_VIEW_EDIT_START"
        private const val STAGE_RENDER_UI_FINISH = "BASE_ITEM_VIEW_EDIT_RENDER_UI_FINISH"
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getSceneName(): String {
        return "base_mobile_performance_item_view_edit"
    }

    override fun getStartStage(): String {
        return STAGE_START
    }

    override fun handleEvent(
        traceReporter: TraceReporter,
        trace: NormalTrace,
        point: RenvilixStatisticEventModel.NormalPointModel,
        customPoints: MutableList<RenvilixStatisticEventModel.NormalPointModel>
    ): Boolean {
        // Only the render-finished stage returns true; the start stage, the middle stages and any
        // unlisted name return false.
        when (point.name) {
            getStartStage() -> {
                addStageTimestamp(point)
                reportEndPoint(traceReporter, trace, point)
                return false
            }
            "BASE_ITEM_VIEW_EDIT_JSSDK_SET_RECORD",
            "BASE_ITEM_VIEW_EDIT_JSSDK_GEN_CARDS_DATA",
            "BASE_ITEM_VIEW_EDIT_RECEIVE_UPDATE",
            "BASE_ITEM_VIEW_EDIT_REQUEST_RECORD_DATA_START",
            "BASE_ITEM_VIEW_EDIT_REQUEST_TABLE_DATA_START",
            "BASE_ITEM_VIEW_EDIT_REQUEST_RECORD_DATA_FINISH" -> {
                addStageTimestamp(point)
                doReportMidStage(traceReporter, trace, point)
                return false
            }
            STAGE_RENDER_UI_FINISH -> {
                addStageTimestamp(point)
                reportEnd(traceReporter, trace, point, RenvilixStatisticConstant.Result.SUCCESS, "success")
                return true
            }
        }
        return false
    }

    override fun processTraceEnd(
        trace: NormalTrace,
        point: RenvilixStatisticEventModel.NormalPointModel,
        customPoints: MutableList<RenvilixStatisticEventModel.NormalPointModel>
    ): MutableList<RenvilixStatisticEventModel.NormalPointModel>? {
        return null
    }

    /**
     * Extends the base end parameters; with the flag off, the map is returned as the base built
     * it.
     */
    override fun buildEndParams(result: RenvilixStatisticConstant.Result): MutableMap<String, Serializable> {
        val params = super.buildEndParams(result)
        if (RenvilixFeatures.isDeviceInfoEditReportEnabled()) {
            // Either source may yield null, and each missing value is stored as -1, so all five
            // keys are present whenever the flag is on.
            val deviceInfo = DevicePerfManager.getDevicePerfInfo()
            val deviceScoreResult = DevicePerfUtils.getPerfScore()
            params["device_score"] = deviceScoreResult?.overallScore ?: -1
            params["current_memory"] = deviceInfo?.usedJavaHeapMB ?: -1
            // Usage is divided by 100 as a float, so 45 becomes 0.45; a missing reading defaults
            // to -100, so it ends up as -1.0.
            params["cpu_avg"] = (deviceInfo?.last10SecondsCpuUsage ?: -100) / 100f
            params["total_memory"] = deviceInfo?.totalJavaMemoryMB ?: -1
            params["temperature"] = deviceInfo?.curTemperature ?: -1
        }
        return params
    }
}
