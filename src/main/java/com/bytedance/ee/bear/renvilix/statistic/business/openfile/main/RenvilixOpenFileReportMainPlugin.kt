/*
 * Overrides one step of the open-file report strategy. In doc mode, each report model becomes a
 * prefixed docx point stamped with the current time; otherwise the inherited behaviour applies.
 */
package com.bytedance.ee.bear.renvilix.statistic.business.openfile.main

import com.bytedance.ee.bear.renvilix.plugin.RenvilixReportPlugin
import renvilix.openfile.PointReportStrategy
import renvilix.openfile.ReportContext

/** A table opened as the main document; as a docx block its reports join the docx's trace. */
class RenvilixOpenFileReportMainPlugin : PointReportStrategy() {
    override fun addPoint(context: ReportContext, traceId: String, reportModel: RenvilixReportPlugin.ReportModel) {
        if (context.isDocMode) {
            RenvilixOpenFileReportMainMonitor.reportDocxPoint(traceId, reportModel.event, System.currentTimeMillis(), reportModel.extra)
        } else {
            super.addPoint(context, traceId, reportModel)
        }
    }
}
