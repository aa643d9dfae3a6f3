/*
 * Drives a simple record-view session. createSession makes a trace and attaches a fresh
 * RecordViewConsumer, and startSession and endSession add its start and success-end points. Each
 * addTempPoint call adds a RECORD_TEMP_POINT that the consumer counts as an edit. Every method
 * except createSession does nothing for a null traceId.
 */
package renvilix.openrecord

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.StatisticFactory
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import java.io.Serializable
import org.koin.java.KoinJavaComponent

object RecordStatistics {

    private val service: TraceManager by KoinJavaComponent.inject(TraceManager::class.java)

    @JvmStatic
    fun addTraceExtras(traceId: String?, map: HashMap<String, Serializable?>) {
        if (traceId == null) {
            return
        }
        // Null values are skipped rather than added, so a map of {a=1, b=null} adds only a.
        for ((key, value) in map) {
            if (value == null) {
                continue
            }
            service.addTraceExtra(traceId, key, value)
        }
    }

    @JvmStatic
    fun createSession(): String {
        val traceId = StatisticFactory.createTrace(service)
        // A new consumer per trace keeps its edit and switch counters separate between sessions.
        service.addNormalConsumer(traceId, RecordViewConsumer())
        return traceId
    }

    @JvmStatic
    fun addTempPoint(traceId: String?) {
        if(traceId != null) {
            service.addNormalPoint(traceId, NormalPointModel.createTempPoint(
                    "RECORD_TEMP_POINT", System.currentTimeMillis(), false, true))
        }
    }

    @JvmStatic
    fun endSession(traceId: String?, endTime: Long = System.currentTimeMillis()) {
        if(traceId != null) {
            // The end point is added before endTrace is called.
            service.addNormalPoint(traceId, NormalPointModel.createEndPoint(RenvilixStatisticConstant.Result.SUCCESS, endTime))
            StatisticFactory.endTrace(service, traceId)
        }
    }

    @JvmStatic
    fun startSession(traceId: String?, startTime: Long = System.currentTimeMillis()) {
        if (traceId != null) {
            service.addNormalPoint(traceId, NormalPointModel.createPoint("start", startTime))
        }
    }
}
