package renvilix.openfile

import com.bytedance.ee.bear.renvilix.plugin.RenvilixReportPlugin
import com.bytedance.ee.bear.renvilix.statistic.NormalConsumer

/**
 * Handles report models for one open type; statistic is the consumer registered under a new trace.
 */
interface ReportStrategy {
    fun handleReport(context: ReportContext, reportModel: RenvilixReportPlugin.ReportModel)
    val statistic: NormalConsumer?
}
