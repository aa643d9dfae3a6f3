/*
 * Extends ReportBuilder so each report() merges the provider's common params into the event just
 * before flushing; a null provider adds nothing.
 */
package stats.report

import app.office.api.MonitorService
import stats.CommonParamsProvider

/**
 * ConfiguredReportBuilder 是带有配置参数的 ReportBuilder
 * 会在 report 时自动添加通用参数
 */
open class ConfiguredReportBuilder(
    reportName: String?,
    record: MonitorService.MonitorRecord?,
    private val paramsProvider: CommonParamsProvider?
) : ReportBuilder(reportName, record) {

    /**
     * Called on every report(), so the provider is asked again for each flush.
     */
    override fun collectParams(): Map<String, Any>? {
        return paramsProvider?.getCommonParams()
    }
}
