/*
 * Asks the page to serialise its timing with evaluateJavascript. When the result arrives later, it
 * reports it once as a webview_performance_timing event.
 */
package com.ss.android.lark.officewebview.monitor.base

import android.webkit.WebView
import stats.report.ConfiguredReportBuilder
import webparams.CommonParamsProvider

/**
 * Reads a finished page's navigation timing (the page's `performance.timing`) and reports it with
 * the page's common params.
 */
object PerformanceTimingHandler {
    @JvmStatic
    fun reportPerformanceTiming(webView: WebView?, isFirstLoad: Boolean, url: String?, recorder: CommonParamsProvider) {
        webView ?: return
        // The callback receives the result as a JSON value, so the timing arrives as a quoted JSON
        // string.
        webView.evaluateJavascript("JSON.stringify(window.performance.timing)") { timing ->
            ConfiguredReportBuilder("webview_performance_timing", null, recorder)
                .put("is_first_load", if (isFirstLoad) 1 else 0)
                .put("url", url)
                .put("timing", timing)
                .report()
        }
    }
}
