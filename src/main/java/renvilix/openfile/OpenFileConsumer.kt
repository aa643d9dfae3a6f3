/*
 * Turns a stream of open-file trace points into stage timestamps, stage costs and report
 * parameters for one scene. handleEvent dispatches on the point name. The start point begins the
 * report, mid points and TTV/TTU record stage times, cost points collect extras, and cancel or
 * fail end the report. Native load costs gathered earlier are merged into the SDK cost when it
 * arrives, or used in its place at TTU. The flags and held costs persist across calls until
 * resetStages clears them.
 */
package renvilix.openfile

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.common.BaseStatisticConsumer
import com.bytedance.ee.bear.renvilix.statistic.common.StatisticLogger
import log3.BearLogger
import java.io.Serializable

abstract class OpenFileConsumer : BaseStatisticConsumer() {

    /**
     * ttvDone makes TTV count once per trace; ttuDone lets TTV align the TTU stage time when
     * TTU arrived first.
     */
    private var ttvDone = false
    private var ttuDone = false
    private var fromSdk = false

    private val nativeExtras = HashMap<String, Serializable>()

    override fun getMainStages(): List<String> {
        return listOf("OPEN_FILE_TTV", "OPEN_FILE_TTU")
    }

    override fun getSceneName(): String {
        return "base_mobile_performance_open_file"
    }

    override fun getStartStage(): String? {
        return "OPEN_FILE_START"
    }

    /**
     * Returns true only for OPEN_FILE_CANCEL and OPEN_FILE_FAIL, the two cases that call
     * doReportEnd; every other name, including unknown ones, returns false.
     */
    override fun handleEvent(reporter: TraceReporter, trace: NormalTrace, model: NormalPointModel, tempPoints: List<NormalPointModel>): Boolean {
        when (model.name) {
            getStartStage() -> {
                addStageTimestamp(model)
                doReportStart(reporter, trace, model)
                return false
            }
            "OPEN_FILE_BRIDGE_IS_READY",
            "OPEN_FILE_CREATE_UI_START",
            "OPEN_FILE_CREATE_UI_END",
            "OPEN_FILE_TEMPLATE_PRELOAD_START",
            "OPEN_FILE_TEMPLATE_PRELOAD_END",
            "OPEN_FILE_START_RENDER",
            "OPEN_FILE_END_RENDER",
            "OPEN_FILE_AFTER_CLIENTVARS_LOADED_AND_SWITCH",
            "OPEN_FILE_OLD_RENDER_SUCCESS",
            "RENVILIX_NATIVE_VIEW_RENDER_START",
            "RENVILIX_NATIVE_VIEW_RECEIVE_DATA" -> {
                addStageTimestamp(model)
                doReportMidStage(reporter, trace, model)
                return false
            }

            "POINT_MID_STAGE_COST" -> {
                val costExtras = model.extras
                // Each extra entry is a stage key mapped to its value, and a null extras map adds
                // nothing.
                costExtras?.forEach { (stageKey, cost) -> addStageCost(model, stageKey, cost) }
                return false
            }

            "POINT_NATIVE_LOAD_COST" -> {
                // Native costs are only held here until the SDK cost point or TTU consumes them; a
                // repeated key overwrites the earlier value.
                model.extras?.let { nativeExtras.putAll(it) }
                return false
            }

            "POINT_SDK_LOAD_COST" -> {
                fromSdk = true
                // Merges the held native costs into this point's extras, so SDK_COST carries both;
                // native keys overwrite SDK keys of the same name, and nothing is merged when
                // extras is null.
                model.extras?.putAll(nativeExtras)
                addStageCost(model, "SDK_COST", model.extras)
                putParam("is_from_native_pull", false)
                return false
            }

            "POINT_ADD_END_STAGE_EXTRA" -> {
                model.extras?.forEach { (key, value) -> putParam(key, value) }
                return false
            }
            "OPEN_FILE_CANCEL" -> {
                addStageTimestamp(model)
                doReportEnd(reporter, trace, model, RenvilixStatisticConstant.Result.CANCEL, "cancel")
                return true
            }
            "OPEN_FILE_FAIL" -> {
                addStageTimestamp(model)
                doReportEnd(reporter, trace, model, RenvilixStatisticConstant.Result.FAIL)
                return true
            }
            "OPEN_FILE_TTV" -> {
                // Any TTV after the first in the same trace is ignored.
                if (ttvDone) return false
                ttvDone = true
                addStageTimestamp(model)
                doReportMidStage(reporter, trace, model)
                if (ttuDone) {
                    // TTU came first: align its stage time with TTV
                    putStageTimestamp("OPEN_FILE_TTU", model.timestamp)
                }
                // The parameter is stored only when durationBetween returns a non-null value.
                StatisticLogger.durationBetween(stageTimestamps, getStartStage(), "OPEN_FILE_TTV")
                    ?.let {
                        putParam("open_file_ttv", it)
                    }
                return false
            }

            "OPEN_FILE_TTU" -> {
                addStageTimestamp(model)
                // The extra flag passed to doReportMidStage is true only when the trace's
                // block_type extra is the string DASHBOARD.
                val blockId = trace.collectExtras(false)["block_type"]
                doReportMidStage(reporter, trace, model, blockId is String && blockId == "DASHBOARD")
                // Set after the stage is reported, so that a later TTV can realign the TTU
                // timestamp to its own.
                ttuDone = true
                if (!fromSdk) {
                    // no SDK load cost was reported, use the native load costs instead
                    addStageCost(model, "SDK_COST", nativeExtras)
                }
                StatisticLogger
                    .durationBetween(stageTimestamps, getStartStage(), "OPEN_FILE_TTU")?.let {
                        putParam("open_file_ttu", it)
                    }
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * The super call comes first so base stage state is reset before the native costs and flags are cleared.
     */
    override fun resetStages() {
        super.resetStages()
        nativeExtras.clear()
        ttvDone = false
        ttuDone = false
        fromSdk = false
    }

    companion object {
    }

    override fun getTag(): String = "OpenFileConsumer"

    /**
     * Returns null for every end point and only logs its name.
     */
    override fun processTraceEnd(trace: NormalTrace, end: NormalPointModel, midPoints: List<NormalPointModel>): List<NormalPointModel>? {
        BearLogger.log("RenvilixStatistic", "OpenFileConsumer OpenFile consumeTempPoint ${end.name}")
        return null
    }
}
