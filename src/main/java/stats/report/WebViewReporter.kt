/*
 * Turns each web page lifecycle callback into one named monitor event. A private helper starts a
 * ConfiguredReportBuilder with the event name and the caller's params provider. Each public method
 * then chains its own fields onto it with put, marks failure or success where the event is an
 * outcome, and sends it with report. No state is kept between calls, and each call builds and
 * sends a fresh event.
 */
package stats.report

import android.net.Uri
import webparams.CommonParamsProvider

/**
 * Reports a web page's lifecycle (loads, starts, finishes, errors, navigation) as monitor events,
 * each with the page's common params and whether it happened during the first load.
 */
object WebViewReporter {
    /**
     * Starts an event over recorder. is_first_load is put as 1 or 0 only when isFirstLoad is
     * given, so false puts 0 and null puts nothing. The enter, leave and render-gone events
     * therefore carry no such key.
     */
    private fun event(name: String, recorder: CommonParamsProvider, isFirstLoad: Boolean? = null): ReportBuilder =
        ConfiguredReportBuilder(name, null, recorder).apply {
            if (isFirstLoad != null) put("is_first_load", if (isFirstLoad) 1 else 0)
        }

    fun reportLoadUrl(isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider) =
        event("webview_load_url", recorder, isFirstLoad).put("url", url).report()

    fun reportPageStarted(isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider) =
        event("webview_page_started", recorder, isFirstLoad).put("url", url).report()

    fun reportPageFinished(isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider) =
        event("webview_page_finished", recorder, isFirstLoad).put("url", url).markSuccess().report()

    /**
     * Uses the webview_page_finished name, like reportPageFinished. The two are told apart by
     * markFail against markSuccess and by the added error_code.
     */
    fun reportPageError(isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider, errorCode: Int) =
        event("webview_page_finished", recorder, isFirstLoad).put("url", url).put("error_code", errorCode).markFail().report()

    /**
     * duration goes out as the caller's string unchanged, and failed as the caller's int.
     */
    fun reportFirstLoadTime(isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider, duration: String, failed: Int) =
        event("webview_first_load_time", recorder, isFirstLoad).put("url", url).put("duration", duration)
            .put("failed", failed).report()

    fun reportPageEnter(recorder: CommonParamsProvider, url: String?) =
        event("webview_page_enter", recorder).put("url", url).report()

    fun reportPageLeave(recorder: CommonParamsProvider, url: String?) =
        event("webview_page_leave", recorder).put("url", url).report()

    /**
     * A null uri hands null to put as the url, and a null isForMainFrame is handed on the same way
     * for is_main_frame.
     */
    fun reportReceivedError(
        isFirstLoad: Boolean, uri: Uri?, recorder: CommonParamsProvider, errorCode: Int,
        description: String?, isForMainFrame: Boolean?,
    ) = event("webview_received_error", recorder, isFirstLoad).put("url", uri?.toString()).put("error_code", errorCode)
        .put("error_msg", description).put("is_main_frame", isForMainFrame).markFail().report()

    fun reportHttpError(
        isFirstLoad: Boolean, uri: Uri?, recorder: CommonParamsProvider, statusCode: Int,
        reasonPhrase: String?, mimeType: String?, isForMainFrame: Boolean?,
    ) = event("webview_http_error", recorder, isFirstLoad).put("url", uri?.toString()).put("status_code", statusCode)
        .put("reason", reasonPhrase).put("mime_type", mimeType).put("is_main_frame", isForMainFrame).markFail().report()

    fun reportSslError(isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider, primaryError: Int, isForMainFrame: Boolean) =
        event("webview_ssl_error", recorder, isFirstLoad).put("url", url).put("error_code", primaryError)
            .put("is_main_frame", isForMainFrame).markFail().report()

    fun reportRenderProcessGone(recorder: CommonParamsProvider) =
        event("webview_render_process_gone", recorder).markFail().report()

    /**
     * The loaded resource goes under resource and the page it loaded into goes under url. In the
     * other events, url holds the event's own address.
     */
    fun reportResourceLoaded(isFirstLoad: Boolean, uri: Uri?, recorder: CommonParamsProvider, currentUrl: String) =
        event("webview_resource_loaded", recorder, isFirstLoad).put("resource", uri?.toString()).put("url", currentUrl).report()

    fun reportNavigate(isFirstLoad: Boolean, uri: Uri?, recorder: CommonParamsProvider) =
        event("webview_navigate", recorder, isFirstLoad).put("url", uri?.toString()).report()
}
