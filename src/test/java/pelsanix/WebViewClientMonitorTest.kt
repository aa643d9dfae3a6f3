/*
 * Tests WebViewClientMonitor, which turns WebViewClient callbacks into monitor events logged under
 * the MonitorService tag as "<name> <json>", each carrying the provider's common params. A start
 * and finish yield enter, started and finished events, the first finish also a first-load time,
 * and the next start emits a leave for the previous page first. A main-frame error marks the next
 * finish as failed. A crashed renderer makes the next monitor's first load report as not first,
 * once.
 */
package pelsanix

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import webparams.CommonParamsProvider

@RunWith(RobolectricTestRunner::class)
class WebViewClientMonitorTest {
    private val recorder = object : CommonParamsProvider {
        override fun getCommonParams(): Map<String, Any> = mapOf("page_id" to "p1")
        override fun getStartTime(): Long = System.currentTimeMillis() - 50
    }

    // The monitor events written, as "<name> <params>".
    private fun events() = ShadowLog.getLogsForTag("MonitorService").map { it.msg }.map { line ->
        val name = line.substringBefore(' ')
        // The JSON begins at the first brace, so each line splits into a name and its params.
        name to JSONObject(line.substring(line.indexOf('{')))
    }

    @Test
    fun aPageLoadIsReportedAsTheFirstLoadThenLaterLoadsAreNot() {
        val monitor = WebViewClientMonitor(recorder)
        // The monitor is driven with a null WebView and favicon.
        monitor.onPageStarted(null, "https://a.page/", null)
        monitor.onPageFinished(null, "https://a.page/")
        monitor.onPageStarted(null, "https://b.page/", null)
        monitor.onPageFinished(null, "https://b.page/")

        // webview_first_load_time follows only the first finish. Starting the second page emits
        // webview_page_leave for the first before the new enter.
        val names = events().map { it.first }
        assertEquals(
            listOf(
                "webview_page_enter", "webview_page_started", "webview_page_finished", "webview_first_load_time",
                "webview_page_leave", "webview_page_enter", "webview_page_started", "webview_page_finished",
            ),
            names,
        )
        val finished = events().filter { it.first == "webview_page_finished" }.map { it.second }
        // is_first_load is 1 for this monitor's first finish and 0 for the second.
        assertEquals(listOf(1, 0), finished.map { it.getInt("is_first_load") })
        // Common params from the provider are merged into the event.
        assertEquals("p1", finished[0].getString("page_id"))
        // The fifth event, the leave, carries the previous page's URL.
        assertEquals("https://a.page/", events()[4].second.getString("url"))
    }

    @Test
    fun aMainFrameErrorMakesTheFinishAnErrorAndACrashedRendererMakesTheNextPageNotTheFirst() {
        val monitor = WebViewClientMonitor(recorder)
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://a.page/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The error is for the main frame, and its code -2 is carried into the finished event.
        monitor.onReceivedError(null, request, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "no host"
        })
        // There is no onPageStarted here, yet the finish still yields finished and first-load
        // events.
        monitor.onPageFinished(null, "https://a.page/")
        val finished = events().first { it.first == "webview_page_finished" }.second
        assertEquals("fail", finished.getString("result_type"))
        assertEquals(-2, finished.getInt("error_code"))
        // The first-load time event has failed set to 1.
        assertEquals(1, events().first { it.first == "webview_first_load_time" }.second.getInt("failed"))

        // After this crash the next new monitor's first loadUrl reports is_first_load 0, and a
        // monitor created after that reports 1 again.
        monitor.onRenderProcessGone(null, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        })
        WebViewClientMonitor(recorder).onLoadUrl("https://c.page/")
        assertEquals(0, events().last().second.getInt("is_first_load"))
        WebViewClientMonitor(recorder).onLoadUrl("https://c.page/")
        assertEquals(1, events().last().second.getInt("is_first_load"))
    }
}
