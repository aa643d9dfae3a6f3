/*
 * Turns one trace's points into a start and end timing for switching to the forms view. A
 * VIEW_FORM_SWITCH_START point resets the stages, tags the run as old_form, records the start
 * stage and opens the trace. A later OPEN_RECORD_TTU point records the end and closes the trace as
 * a success. Points with any other name are ignored.
 */
package renvilix.stats

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.common.BaseStatisticConsumer

class ViewFormSwitchConsumer : BaseStatisticConsumer() {
    override fun getTag(): String = "RenvilixViewFormSwitchConsumer"
    override fun getSceneName(): String = "base_mobile_performance_switch_to_forms_view"

    override fun handleEvent(
        reporter: TraceReporter,
        trace: NormalTrace,
        event: NormalPointModel,
        allPoints: MutableList<NormalPointModel>
    ): Boolean {
        when (event.name) {
            "VIEW_FORM_SWITCH_START" -> {
                this.resetStages()
                this.commonParams["forms_type"] = "old_form"
                reportStage(event, "start")
                this.reportTraceStart(reporter, trace, event)
            }
            "OPEN_RECORD_TTU" -> {
                // An OPEN_RECORD_TTU that comes without a recorded start stage is skipped, so no
                // end is reported for a trace that was never opened.
                if (this.stageTimestamps.containsKey("start")) {
                    this.reportStage(event, "end")
                    this.reportTraceEnd(reporter, trace, event, RenvilixStatisticConstant.Result.SUCCESS)
                }
            }
            else -> {}
        }
        return false
    }

    override fun processTraceEnd(
        trace: NormalTrace,
        event: NormalPointModel,
        allPoints: MutableList<NormalPointModel>
    ): List<NormalPointModel>? = null
}
