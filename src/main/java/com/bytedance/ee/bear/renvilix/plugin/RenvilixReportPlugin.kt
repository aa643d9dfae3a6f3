/*
 * Forwards attach, detach and report calls unchanged to a ReportHandler, wrapping each report's
 * event, token and extra in a ReportModel. onAttachToHost and onDetachFromHost pass the presenter
 * through, null included.
 */
package com.bytedance.ee.bear.renvilix.plugin

import com.bytedance.ee.bear.document.DocumentPresenter
import renvilix.openfile.RenvilixOpenFileReporter

/**
 * The table page's report plugin: attached to an open document, it hands the page's reports (an
 * event with the token of the document it is about) to its handler, the open-file reporter.
 */
class RenvilixReportPlugin(private val handler: ReportHandler) {

    /** A table opened as a docx block reports in doc mode. */
    constructor(isDocMode: Boolean) : this(RenvilixOpenFileReporter(isDocMode))

    interface ReportHandler {
        fun attachToHost(documentPresenter: DocumentPresenter?)
        fun detachFromHost(documentPresenter: DocumentPresenter?)
        fun report(reportModel: ReportModel)
    }

    /** One report of the page: [event] names the point, [extra] its values. */
    class ReportModel(val event: String, val token: String?, val extra: Map<String, Any>? = null)

    fun onAttachToHost(documentPresenter: DocumentPresenter?) = handler.attachToHost(documentPresenter)

    fun onDetachFromHost(documentPresenter: DocumentPresenter?) = handler.detachFromHost(documentPresenter)

    /**
     * Builds a new ReportModel on every call; extra may be null.
     */
    fun onReport(event: String, token: String?, extra: Map<String, Any>?) = handler.report(ReportModel(event, token, extra))
}
