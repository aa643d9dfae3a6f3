/*
 * Contract for report lifecycle callbacks: init, dispose and refresh, plus single reports that
 * carry type, category, key and an optional model.
 */
package report

import com.bytedance.ee.bear.renvilix.jsapi.report.common.ReportModel

interface ReportListener {

    fun onInit()
    fun onDispose()
    fun onRefresh()
    fun onReport(type: String, category: String, key: String, report: ReportModel?)
}
