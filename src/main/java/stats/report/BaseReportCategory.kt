package stats.report

import app.office.api.MonitorService

/**
 * Base event report definition
 */
abstract class BaseReportCategory(
    module: String,
    code: Int,
    level: MonitorService.MonitorLevel?,
    message: String?
) : MonitorService.BaseMonitorRecord(module, code, level, message)
