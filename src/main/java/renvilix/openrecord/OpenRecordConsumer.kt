/*
 * Turns the points of an open-record trace into stage timestamps and reports. The start point
 * opens the report, and a fixed set of middle points each add a timestamp and a mid-stage report.
 * The close, fail and TTU points end the report as CANCEL, FAIL or SUCCESS. Alongside this,
 * processTraceEnd tallies the cell setData and draw points listed under the first
 * OPEN_RECORD_CELL_LIST point, and handleEvent tallies OPEN_RECORD_SET_RECORD points. These three
 * counters are instance state shared by both methods and are read only in the TTU branch, as
 * extras of the success report.
 */
package renvilix.openrecord

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.common.BaseStatisticConsumer
import com.bytedance.ee.bear.renvilix.statistic.common.StatisticLogger
import com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw.RenvilixListItemDrawTimeConsumer
import java.io.Serializable

class OpenRecordConsumer : BaseStatisticConsumer() {

    private var setRecordCount = 0 // 收到 OPEN_RECORD_SET_RECORD 点的次数
    private var cellSetDataCount = 0 // cell setData 点的次数
    private var cellDrawCount = 0 // cell 自绘结束点的次数
    private var cellListOpened = false // 是否已经统计过 cell 列表

    override fun processTraceEnd(
        trace: NormalTrace,
        model: NormalPointModel,
        list: List<NormalPointModel>
    ): List<NormalPointModel>? {
        // The flag is set once and never cleared, so only the first OPEN_RECORD_CELL_LIST point is
        // counted; every later call, whatever the point, returns null at once.
        if (cellListOpened) {
            return null
        }
        StatisticLogger.debug(TAG, "consumeTempPoint ${model.name}")
        if (model.name == "OPEN_RECORD_CELL_LIST") {
            cellListOpened = true
            // The setData and draw point names are derived from the trigger name
            // OPEN_RECORD_CELL_LIST through the list-item draw-time consumer's companion, the same
            // trigger that RecordCellConsumer declares.
            val names = RenvilixListItemDrawTimeConsumer.Companion
            val cellSetDataPointName = names.setDataPointName("OPEN_RECORD_CELL_LIST")
            val cellDrawPointName = names.itemDrawPointName("OPEN_RECORD_CELL_LIST")
            // Points matching neither name are ignored; for example, a list holding three setData
            // points and two draw points adds 3 and 2 to the counters.
            list.forEach {
                when (it.name) {
                    cellSetDataPointName -> {
                        cellSetDataCount ++
                    }
                    cellDrawPointName -> {
                        cellDrawCount ++
                    }
                }
            }
        }
        // Null is returned whether or not anything was counted.
        return null
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getSceneName(): String? {
        return "base_mobile_performance_open_record"
    }

    override fun getStartStage(): String? {
        return "OPEN_RECORD_START"
    }

    override fun handleEvent(
        reporter: TraceReporter,
        trace: NormalTrace,
        model: NormalPointModel,
        list: List<NormalPointModel>
    ): Boolean {
        // Returns true only for the close, fail and TTU points, the branches that call
        // doReportEnd; every other point, including unknown names, gives false.
        return when (model.name) {
            // The start point stamps the stage that the TTV and TTU durations are measured from.
            getStartStage() -> {
                addStageTimestamp(model)
                doReportStart(reporter, trace, model)
                false
            }
            "OPEN_RECORD_SET_RECORD" -> {
                // Only the first set-record point is stamped and reported, but every one is
                // counted: three such points give one mid-stage report and ttv_set_record_count 3
                // at TTU.
                if (setRecordCount == 0) {
                    addStageTimestamp(model)
                    doReportMidStage(reporter, trace, model)
                }
                setRecordCount ++
                false
            }
            "OPEN_RECORD_TTV_NOTIFY_DATA_CHANGED",
            "OPEN_RECORD_TTU_NOTIFY_DATA_CHANGED",
            "OPEN_RECORD_NOTIFY_TABLE_SHOWING",
            "OPEN_RECORD_FETCH_DATA_END",
            "OPEN_RECORD_SHOW_FRAGMENT",
            "OPEN_RECORD_RETRY",
            "OPEN_RECORD_TTV" -> {
                addStageTimestamp(model)
                doReportMidStage(reporter, trace, model)
                // Only the TTV stage computes the start-to-TTV duration, and it is stored only
                // when durationBetween returns a value, so other stages store nothing.
                val timeMills = if (model.name != "OPEN_RECORD_TTV") null else StatisticLogger.durationBetween(
                    stageTimestamps, getStartStage(), "OPEN_RECORD_TTV")
                if (timeMills != null) {
                    putStageTimestamp("OPEN_RECORD_TTV", timeMills)
                }
                false
            }
            "OPEN_RECORD_CLOSE" -> {
                // The stamp is stored under OPEN_FILE_CANCEL rather than the point's own name, and
                // the end is reported as CANCEL with reason close.
                addStageTimestamp(model, "OPEN_FILE_CANCEL")
                doReportEnd(reporter, trace, model, RenvilixStatisticConstant.Result.CANCEL, "close")
                true
            }
            "OPEN_RECORD_FAIL" -> {
                addStageTimestamp(model)
                doReportEnd(reporter, trace, model, RenvilixStatisticConstant.Result.FAIL)
                true
            }
            "OPEN_RECORD_TTU" -> {
                addStageTimestamp(model)
                // As with TTV, the start-to-TTU duration is stored under the TTU stage name only
                // when durationBetween returns a value.
                val timeMills = StatisticLogger.durationBetween(
                    stageTimestamps, getStartStage(), "OPEN_RECORD_TTU")
                if (timeMills != null) {
                    putStageTimestamp("OPEN_RECORD_TTU", timeMills)
                }
                // LinkedHashMap keeps the three counters in insertion order in the report extras;
                // each holds whatever has accumulated by the time TTU arrives.
                val extra = LinkedHashMap<String, Serializable>()
                extra["ttv_set_record_count"] = setRecordCount
                extra["ttv_cell_set_data_count"] = cellSetDataCount
                extra["ttv_cell_draw_count"] = cellDrawCount
                doReportEnd(reporter, trace, model, RenvilixStatisticConstant.Result.SUCCESS, null, extra)
                true
            }
            else -> false
        }
    }

    companion object {
        const val TAG = "OpenRecordConsumer"
    }
}
