package stats.report

import app.office.api.MonitorService

/**
 * ReportCategories - Default monitor levels for reports
 */
object ReportCategories {
    /** Primary report category - normal importance */
    val PRIMARY = MonitorService.MonitorLevel.NORMAL

    /** Secondary report category - warning importance */
    val SECONDARY = MonitorService.MonitorLevel.WARN

    /** Tertiary report category - error importance */
    val TERTIARY = MonitorService.MonitorLevel.ERROR
}
