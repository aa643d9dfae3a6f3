/*
 * Builds a MonitorService report from its name and record, passing both, even when null, to the
 * builder as given.
 */
package com.ss.android.lark.miriza.utils.di

import app.office.api.MonitorService

object ReportParamUtils {
    /** A new builder for one report of the given name and record. */
    fun createBuilder(reportName: String?, record: MonitorService.MonitorRecord?): MonitorService.MonitorBuilder =
        MonitorService.MonitorBuilder(reportName, record)
}
