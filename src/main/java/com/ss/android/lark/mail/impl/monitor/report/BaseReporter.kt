/*
 * reportInfo stays null until setReportInfo is called, and only that setter can change it.
 */
package com.ss.android.lark.mail.impl.monitor.report

import reporter.ReportInfo

/** A mail monitor reporter: reports under the business, scene, event and page it was made for. */
open class BaseReporter {
    var reportInfo: ReportInfo? = null
        private set

    fun setReportInfo(info: ReportInfo) {
        reportInfo = info
    }
}
