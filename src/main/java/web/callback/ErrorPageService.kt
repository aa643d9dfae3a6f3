/*
 * Declares the callbacks a WebView listener implements for load errors, URL overrides and request
 * blocking. Both onReceivedError and shouldOverrideUrlLoading come in two overloads with no
 * default bodies, so every implementer must supply all of them.
 */
package web.callback

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import evbevex.trace2.MonitorContext

interface ErrorPageService : WebListener {
    fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String,
        errorType: String,
        detail: String
    ): Boolean
    fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean
    fun onJsLoaded(monitor: MonitorContext, url: String)

    
    /**
     * This overload differs from the one above only by lacking the detail argument.
     */
    fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String, errorType: String): Boolean
    
    fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean
    // Interception/Block helpers
    fun shouldBlockRequest(request: WebResourceRequest?): Boolean
    fun isJsBridgeUrl(url: String): Boolean
    fun isBlockedUrl(urlString: String): Boolean
    fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse?
}
