/*
 * Reports renderer hangs for one WebView by installing a WebViewRenderProcessClient on API 29 and
 * above. Unresponsive and responsive events for that view are passed to the two callbacks. init
 * installs the client once, while start and stop only toggle the stopped flag and notify
 * HangDetectorHelper, so events that arrive while stopped are dropped.
 */
package webview.hang2

import android.os.Build
import android.webkit.WebView
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import com.ss.android.lark.officewebview.base.WelsaNixView
import com.ss.android.lark.officewebview.quality.hang.HangDetectStrategy
import webkit.WebViewCompat
import webkit.WebViewRenderProcessClient
import webkit.WebViewRenderProcessState

class RenderProcessHangDetector(
    private val webView: WelsaNixView,
    private val onUnresponsive: () -> Unit,
    private val onResponsive: () -> Unit,
) : HangDetector {

    companion object {
        private const val TAG = "RenderProcessHangDetector"
    }

    private val strategy = HangDetectStrategy.RENDER_PROCESS_CLIENT

    /**
     * Null before init, below API 29, or after a failed install; a non-null value makes init
     * return early.
     */
    private var renderProcessClient: WebViewRenderProcessClient? = null

    /**
     * Read by the client callbacks and written by start and stop; volatile makes each write
     * visible to those reads.
     */
    @Volatile
    private var stopped = false

    override fun init() {
        if (Build.VERSION.SDK_INT < 29) {
            OfficeLogger.info(TAG, "start: api < 29, skip render process client detector")
            return
        }

        if (renderProcessClient != null) {
            return
        }
        renderProcessClient = object : WebViewRenderProcessClient() {
            override fun onRenderProcessUnresponsive(
                view: WebView,
                renderer: WebViewRenderProcessState?
            ) {
                if (stopped) return
                // The client may report a different WebView; only events for this view reach the
                // callbacks.
                if (view == webView) {
                    OfficeLogger.debug2(TAG, "render process unresponsive, biz=${webView.renreVo}")
                    onUnresponsive()
                } else {
                    OfficeLogger.debug2(TAG, "render process unresponsive, not this view, biz=${webView.renreVo}")
                }
            }

            override fun onRenderProcessResponsive(
                view: WebView,
                renderer: WebViewRenderProcessState?
            ) {
                if (stopped) return
                if (view == webView) {
                    OfficeLogger.info(TAG, "render process responsive again, biz=${webView.renreVo}")
                    onResponsive()
                } else {
                    OfficeLogger.debug2(TAG, "render process responsive, not this view")
                }
            }
        }
        try {
            WebViewCompat.setWebViewRenderProcessClient(webView, renderProcessClient)
        } catch (t: Throwable) {
            OfficeLogger.debugWithThrowable(TAG, "setWebViewRenderProcessClient error", t)
            renderProcessClient = null
        }
    }

    override fun start() {
        stopped = false
        HangDetectorHelper.start(this)
    }

    override fun stop() {
        stopped = true
        HangDetectorHelper.stop(this)
    }

}
