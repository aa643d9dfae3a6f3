/*
 * Records the timestamp of each trace point by name and, when the TTU_END point arrives, reports
 * one event with the biz id, all recorded timestamps and each point's offset from the TTU_START
 * timestamp. processPoint returns the points list only for that end point and null otherwise,
 * while handlePoint always returns null. The timestamp map lives as long as the instance, so a
 * repeated point name overwrites its earlier time.
 */
package renvilix.forms.stats

import com.bytedance.ee.bear.renvilix.jsapi.report.FormsEvents
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.NormalConsumer
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.ss.android.lark.utils.isEqual

class FormsEventConsumer(private val reportName: String, private val bizId: String) :
    NormalConsumer {

    private val timestamps = HashMap<String, Long>()

    private fun timeDiffMapping(key: String): HashMap<String, Long> {
        val result = HashMap<String, Long>()
        // With no TTU_START recorded the base is 0, so each offset equals the raw timestamp; with
        // start 1000 and end 1450, the end entry becomes 450.
        val stTs = timestamps[key] ?: 0L
        timestamps.forEach {
            if (!it.key.isEqual(key)) {
                result[it.key] = it.value - stTs
            }
        }
        return result
    }

    private fun NormalPointModel?.isEnd(): Boolean {
        return this?.name.isEqual(FormsEvents.TTU_END.value)
    }

    override fun getTag(): String = "FormsEventConsumer"

    override fun processPoint(
        reporter: TraceReporter,
        trace: NormalTrace,
        point: NormalPointModel,
        points: MutableList<NormalPointModel>
    ): MutableList<NormalPointModel>? {
        timestamps[point.name] = point.timestamp
        if (point.isEnd()) {
            reporter.reportEvent(
                trace, reportName, hashMapOf(
                    "biz" to bizId,
                    "time" to timestamps,
                    "duration" to timeDiffMapping(FormsEvents.TTU_START.value)
                )
            )
            return points
        } else {
            return null
        }
    }

    override fun handlePoint(
        trace: NormalTrace,
        point: NormalPointModel,
        points: MutableList<NormalPointModel>
    ): MutableList<NormalPointModel>? {
        return null
    }

}
