/*
 * Declares a listener that takes an optional proxy handler and may return a replacement response
 * for a resource request.
 */
package web.callback

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebResourceInterceptor : WebListener {
    fun registerProxyHandler(handler: NetworkProxyHandler?)

    fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse?
}
