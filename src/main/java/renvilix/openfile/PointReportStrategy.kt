/*
 * handleReport checks the context's trace id and hands over to addPoint, which subclasses may
 * override. The default builds a point stamped with the current time and adds it through the
 * TraceManager that Koin provides.
 */
package renvilix.openfile

import com.bytedance.ee.bear.renvilix.plugin.RenvilixReportPlugin
import com.bytedance.ee.bear.renvilix.statistic.NormalConsumer
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent

/**
 * The open types' common strategy: each report of the page becomes a point of the open-file
 * trace, named by the report's event and carrying its extras; with no trace id it is dropped.
 */
abstract class PointReportStrategy : ReportStrategy {
    /**
     * Each strategy instance gets its own anonymous OpenFileConsumer.
     */
    override val statistic: NormalConsumer? = object : OpenFileConsumer() {}

    override fun handleReport(context: ReportContext, reportModel: RenvilixReportPlugin.ReportModel) {
        val traceId = context.traceId
        // A null or empty trace id ends the call with nothing recorded.
        if (traceId.isNullOrEmpty()) return
        addPoint(context, traceId, reportModel)
    }

    protected open fun addPoint(context: ReportContext, traceId: String, reportModel: RenvilixReportPlugin.ReportModel) {
        // The timestamp is the moment handleReport runs.
        val point = NormalPointModel.createPoint(reportModel.event, System.currentTimeMillis())
        point.addExtras(reportModel.extra)
        KoinJavaComponent.get<TraceManager>(TraceManager::class.java).addNormalPoint(traceId, point)
    }
}
