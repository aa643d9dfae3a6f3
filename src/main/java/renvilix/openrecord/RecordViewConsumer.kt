/*
 * Reports one record-view session: processTraceEnd counts the edit and page-switch temporary
 * points, and handleEvent, on the end point, reports SUCCESS with those counts and the point's
 * cost time.
 */
package renvilix.openrecord

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.common.BaseStatisticConsumer
import java.io.Serializable

class RecordViewConsumer : BaseStatisticConsumer() {

    override fun getTag(): String {
        return "RenvilixRecordViewConsumer"
    }

    /**
     * A missing cost becomes 0, so the duration key is always present.
     */
    override fun buildCostTime(model: NormalPointModel): Pair<String, Serializable> {
        //复用父类的方法，但是封装到duration字段中
        return "duration" to (calcPointCostTime(model) ?: 0L)
    }

    /**
     * A new empty map is returned on each call.
     */
    override fun buildEndParams(result: RenvilixStatisticConstant.Result): Map<String, Serializable>? {
        return LinkedHashMap()
    }

    override fun getSceneName(): String? {
        return "base_mobile_business_item_view_event"
    }

    /**
     * The counters live on the instance and are never reset, so they cover the whole trace the
     * consumer is attached to.
     */
    private var editCount = 0
    private var switchCount = 0

    override fun processTraceEnd(trace: NormalTrace, model: NormalPointModel, list: List<NormalPointModel>): List<NormalPointModel>? {
        // For example, three RECORD_TEMP_POINT and one SWITCH_PAGE_TEMP_POINT give edit_count 3
        // and switch_count 1; other names are ignored, and null is always returned.
        if (model.name == "RECORD_TEMP_POINT") {
            editCount ++
        } else if (model.name == "SWITCH_PAGE_TEMP_POINT") {
            switchCount ++
        }
        return null
    }

    override fun handleEvent(reporter: TraceReporter, trace: NormalTrace, model: NormalPointModel, list: List<NormalPointModel>): Boolean {
        // Only the end branch returns true; the start point just stamps a timestamp, and unknown
        // names give false.
        return when (model.name) {
            getStartStage() -> {
                addStageTimestamp(model)
                false
            }
            "end" -> {
                addStageTimestamp(model)
                val cost = calcPointCostTime(model)
                // duration_ms carries the same cost, with 0 when calcPointCostTime gives null.
                doReportEnd(reporter, trace, model, RenvilixStatisticConstant.Result.SUCCESS, null, mapOf(
                        "edit_count" to editCount,
                        "switch_count" to switchCount,
                        "duration_ms" to (cost ?: 0)
                ), true)
                true
            }
        else -> false
        }
    }
}
