/*
 * Routes report callbacks into a TraceManager loaded in onInit. A TTU_START report attaches a
 * FormsEventConsumer to the trace and records a start point, and any other report that has a model
 * records a point named by its event. Every trace id passed to onReport is remembered, even when
 * the model is null, so that onDispose can finish each trace. While reporter is null, recording
 * and finishing do nothing.
 */
package renvilix.forms.stats

import com.bytedance.ee.bear.renvilix.jsapi.report.FormsEvents
import com.bytedance.ee.bear.renvilix.jsapi.report.common.ReportModel
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import report.ReportListener

class FormsReportHandler : ReportListener {
    private var reporter: TraceManager? = null
    override fun onInit() {
        reporter = ClaymoreServiceLoader.loadFirst(TraceManager::class.java)
    }

    override fun onRefresh() {
    }

    override fun onDispose() {
        eventKeys.forEach {
            reporter?.let { r -> r.finishTrace(it) }
        }
    }


    companion object

    private val eventKeys = HashSet<String>()
    override fun onReport(traceId: String, eventName: String, bizId: String, reportModel: ReportModel?) {
        eventKeys.add(traceId)
        if (reportModel != null) {
            // Only the model's event is matched here; the eventName argument serves only as the
            // consumer's report name on TTU_START.
            when (reportModel.event) {
                FormsEvents.TTU_START.value -> {
                    recordStart(traceId, eventName, bizId, reportModel.time)
                }

                else -> {
                    recordPoint(traceId, reportModel.event, reportModel.time)
                }
            }
        }
    }


    private fun recordPoint(
        traceId: String,
        eventName: String, timestamp: Long
    ) {
        reporter?.addNormalPoint(traceId, NormalPointModel.createPoint(eventName, timestamp))
    }

    private fun recordStart(
        traceId: String,
        eventName: String, bizId: String, timestamp: Long
    ) {
        reporter?.addNormalConsumer(traceId, FormsEventConsumer(eventName, bizId))
        recordPoint(traceId, FormsEvents.TTU_START.value, timestamp)
    }

}
