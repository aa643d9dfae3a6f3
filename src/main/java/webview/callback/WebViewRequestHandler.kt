/*
 * Gathers two WebView request hooks, navigation override and resource interception, so that one
 * object can handle both.
 */
package webview.callback

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewRequestHandler {
    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
    fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse?
}
