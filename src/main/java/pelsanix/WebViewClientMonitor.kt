/*
 * Tracks one WebView's page lifecycle and forwards each WebView callback to WebViewReporter,
 * always passing the shared recorder parameters. A main-frame or SSL error marks the current page
 * as failed. onPageFinished then reports an error instead of a finish, measures elapsed time from
 * the recorder's start time, and clears the error state. isFirstLoad stays true until the first
 * onPageFinished, unless a render-process crash in an earlier instance set the companion flag.
 */
package pelsanix

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.ss.android.lark.officewebview.monitor.base.PerformanceTimingHandler
import webparams.CommonParamsProvider
import stats.report.WebViewReporter

class WebViewClientMonitor(private val recorder: CommonParamsProvider) {

    companion object {
        // 渲染进程崩溃后置为 true，下一个实例创建时据此不再视为首次加载
        private var sRenderGone = false
    }

    private var isFirstLoad = true
    private var hasError = false
    private var errorCode = 0
    /**
     * Starts empty so that the first onPageStarted reports no page leave.
     */
    private var lastUrl: String? = ""

    init {
        // The flag is cleared right after being read, so only the first instance created after a
        // crash skips the first-load state.
        isFirstLoad = !sRenderGone
        sRenderGone = false
    }

    private fun resetError() {
        hasError = false
        // errorCode is only reported while hasError is true, so this -1 is never sent.
        errorCode = -1
    }

    private fun setError(hasErr: Boolean, code: Int) {
        hasError = hasErr
        errorCode = code
    }

    fun onLoadUrl(url: String?) {
        WebViewReporter.reportLoadUrl(
            isFirstLoad,
            url,
            recorder
        )
    }

     fun onPageFinished(webView: WebView?, url: String?) {
        var failed = 0
        if (hasError) {
            failed = 1
            WebViewReporter.reportPageError(
                isFirstLoad,
                url,
                recorder,
                errorCode
            )
        } else {
            WebViewReporter.reportPageFinished(
                isFirstLoad,
                url,
                recorder
            )
        }
        // For example, a start time of 1000 and a current time of 1350 give 350, which is passed
        // as the string "350", with failed set to 1 if an error was recorded since the last
        // finish.
        val elapseTime = System.currentTimeMillis() - recorder.getStartTime()
        if (isFirstLoad) {
            WebViewReporter.reportFirstLoadTime(
                isFirstLoad,
                url,
                recorder,
                "" + elapseTime,
                failed
            )
        }
        PerformanceTimingHandler.reportPerformanceTiming(
            webView,
            isFirstLoad,
            url,
            recorder
        )
        // Resetting here limits an error to one page; without it, every later page would be
        // reported as failed.
        resetError()
        isFirstLoad = false
    }

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // lastUrl is the URL from the previous onPageStarted, so each new start closes the
        // previous page before entering the new one.
        if (!TextUtils.isEmpty(lastUrl)) {
            WebViewReporter.reportPageLeave(
                recorder,
                lastUrl
            )
        }
        WebViewReporter.reportPageEnter(
            recorder,
            url
        )
        WebViewReporter.reportPageStarted(
            isFirstLoad,
            url,
            recorder
        )
        lastUrl = url
    }

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        // Only main-frame failures mark the page as failed; subresource errors are reported but do
        // not change the onPageFinished outcome.
        if (request?.isForMainFrame == true) {
            setError(true, error.errorCode)
        }
        // The report is sent only on API level 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WebViewReporter.reportReceivedError(
                isFirstLoad,
                request?.url,
                recorder,
                error.errorCode,
                error.description?.toString(),
                request?.isForMainFrame
            )
        }
    }

    fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse
    ) {
        WebViewReporter.reportHttpError(
            isFirstLoad,
            request?.url,
            recorder,
            errorResponse.statusCode,
            errorResponse.reasonPhrase,
            errorResponse.mimeType,
            request?.isForMainFrame
        )
    }

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
        // Every SSL error marks the page as failed, whatever frame it came from.
        setError(true, error.primaryError)
        WebViewReporter.reportSslError(
            isFirstLoad,
            error.url,
            recorder,
            error.primaryError,
            true
        )
    }

    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail): Boolean {
        WebViewReporter.reportRenderProcessGone(
            recorder
        )
        sRenderGone = true
        // Returning false tells the framework the crash was not handled, and Android then
        // terminates the app process.
        return false
    }

    fun onResourceLoaded(uri: Uri?, url: String) {
        WebViewReporter.reportResourceLoaded(
            isFirstLoad,
            uri,
            recorder,
            url
        )
    }

    fun onOverrideUrlLoading(url: String?, mCurrentUrl: String) {
        // A null or empty url gives a null uri instead of being parsed.
        val uri = if (!TextUtils.isEmpty(url)) Uri.parse(url) else null
        onResourceLoaded(uri, mCurrentUrl)
    }

    fun onNavigate(uri: Uri?) {
        WebViewReporter.reportNavigate(
            isFirstLoad,
            uri,
            recorder
        )
    }

    fun onNavigateTo(url: String?) {
        val uri = if (!TextUtils.isEmpty(url)) Uri.parse(url) else null
        onNavigate(uri)
    }

}
