/*
 * Keeps the last scroll position the page script reports for a web view, as a JSON string that
 * stays "{}" until a reply arrives. Scroll events are debounced: each one cancels the pending
 * query runnable and posts it again after a configured gap, so only the last scroll in a burst
 * runs the script query. requestPos runs the query at once. Each reply overwrites the stored
 * string, which pos returns. Tracking starts with attachListener; resetPos clears the value,
 * cancels a pending query and detaches the listener.
 */
package syriro

import android.webkit.ValueCallback
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.browser.view.ScrollListener
import com.bytedance.ee.bear.document.DocOpenConfig
import com.bytedance.ee.util.ui.UiHandler
import webview.js.JsExecutor
import log3.BearLogger
import app.chameleon.webview.ChameleonWebViewApi

class ScrollPosTracker(private val webView: ChameleonWebViewApi) {

    private var scrollPos = "{}"
    val pos: String
        get() {
            BearLogger.infoTagged("SSR_REN_ScrollChange", "getPos pos is empty: ${scrollPos == "{}"}")
            return scrollPos
        }

    fun requestPos() {
        scrollRunnable.run()
    }

    private val scrollListener = ScrollListener { _, _, _, _, _ ->
        UiHandler.removeCallbacks(scrollRunnable)
        UiHandler.postDelayed(scrollRunnable, DocOpenConfig.config.ssr_webview_get_pos_gap_time)
    }

    fun attachListener() {
        // Removing first keeps repeated calls from registering the same listener twice.
        webView.removeOnScrollListener(scrollListener)
        webView.addOnScrollListener(scrollListener)
    }

    fun resetPos() {
        scrollPos = "{}"
        UiHandler.removeCallbacks(scrollRunnable)
        webView.removeOnScrollListener(scrollListener)
    }

    private val scrollRunnable = object : Runnable {
        override fun run() {
            JsExecutor.executeJsWithCallback(webView.webView, CHAMELEON_SYRIRO_GET_SCROLL, JSONObject(), ScrollPosCallback(this@ScrollPosTracker))
        }
    }

    /**
     * Writes each script result straight into the tracker, so the newest reply to arrive wins.
     */
    private class ScrollPosCallback(val tracker: ScrollPosTracker) : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            tracker.scrollPos = value!!
        }
    }

    companion object {
        private const val CHAMELEON_SYRIRO_GET_SCROLL = "javascript:getSSRScrollPos"
    }
}
