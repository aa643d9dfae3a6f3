/*
 * Posts stage points and string extras to traces in the injected TraceManager by trace id. Three
 * entry methods create an identical init point named start at the caller's time. Six outcome
 * methods create points for panel showing, auto location and upload, each as success or failure,
 * using the names on which CellDrillDownConsumer ends a trace. Every method attaches the extras
 * before adding its point, and only the start methods return the point they made.
 */
package renvilix.statistic

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent

object StatisticReporter {

    /**
     * Resolved through Koin on first use of service, not when the object loads.
     */
    private val serviceLazy = KoinJavaComponent.inject<TraceManager>(TraceManager::class.java)

    private val service
        get() = serviceLazy.value

    /**
     * startTrace, openTrace and beginTrace run the same steps, so a change to one has to be
     * repeated in the other two to keep their start points equal.
     */
    fun startTrace(
        traceId: String,
        time: Long,
        extras: Map<String, String>?
    ): RenvilixStatisticEventModel.NormalPointModel {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createInitPoint(
                time,
                "start"
            )
        // Null extras are skipped; each entry becomes one trace extra, in the map's iteration
        // order.
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        // The point is added after the extras, so they are already on the trace when this point
        // arrives.
        service.addNormalPoint(traceId, point)
        return point
    }

    fun openTrace(traceId: String, time: Long, extras: Map<String, String>?): RenvilixStatisticEventModel.NormalPointModel {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createInitPoint(time, "start")
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
        return point
    }

    fun beginTrace(traceId: String, time: Long, extras: Map<String, String>?): RenvilixStatisticEventModel.NormalPointModel {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createInitPoint(time, "start")
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
        return point
    }

    /**
     * Timestamps the panel showing with the caller's time rather than the current clock.
     */
    fun panelShowSuccess(traceId: String, time: Long, extras: Map<String, String>?) {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createPoint(
                "panel_show_success",
                time,
                true
            )
        // Extras go in before the outcome point, the same order as in the start methods.
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
    }

    fun panelShowFailed(traceId: String, time: Long, extras: Map<String, String>?) {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createPoint(
                "panel_show_failed",
                time,
                true
            )
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
    }

    fun autoLocationSuccess(traceId: String, time: Long, extras: Map<String, String>?) {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createPoint(
                "auto_location_success",
                time,
                true
            )
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
    }

    fun autoLocationFailed(traceId: String, time: Long, extras: Map<String, String>?) {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createPoint(
                "auto_location_failed",
                time,
                true
            )
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
    }

    fun uploadSuccess(traceId: String, time: Long, extras: Map<String, String>?) {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createPoint(
                "upload_success",
                time,
                true
            )
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
    }

    /**
     * Each of the three failure names makes CellDrillDownConsumer close the trace with a FAIL
     * result.
     */
    fun uploadFailed(traceId: String, time: Long, extras: Map<String, String>?) {
        val point =
            RenvilixStatisticEventModel.NormalPointModel.createPoint(
                "upload_failed",
                time,
                true
            )
        extras?.entries?.forEach { extra ->
            service.addTraceExtra(traceId, extra.key, extra.value)
        }
        service.addNormalPoint(traceId, point)
    }

}
