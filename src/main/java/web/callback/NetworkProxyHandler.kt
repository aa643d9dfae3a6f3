/*
 * Declares a provider that, for a given WebView, supplies proxy rules matched against outgoing
 * requests and proxy actions for responses. It also exposes optional script information.
 */
package web.callback

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.bytedance.ee.larkwebview.networkproxy.ProxyAction
import com.bytedance.ee.larkwebview.networkproxy.ProxyRule
import com.bytedance.lark.evdalor_android.HeaderEntry

interface NetworkProxyHandler {

    /**
     * Snapshot of a proxied request and its response. errorCode, headers, reasonPhrase and body
     * are mutable, while the other fields stay fixed. It is a plain class, so equality is by
     * identity.
     */
    class ProxyRequest(
        val rangeStart: Long = 0L,
        val rangeEnd: Long = 0L,
        val uri: Uri,
        val method: String,
        var errorCode: Int,
        var headers: List<HeaderEntry>,
        val cached: Boolean,
        var reasonPhrase: String = "OK",
        var body: ByteArray? = null,
        val statusCode: Int = 0,
        val encoding: String = "",
    )

    /**
     * As a data class, two instances are equal when both url and md5 match.
     */
    data class JsInfo(val url: String, val md5: String)

    fun getJsInfo(): JsInfo?

    fun getInterceptedRequests(webView: WebView, request: WebResourceRequest?): Set<ProxyRule>?

    fun getInterceptedResponses(webView: WebView, request: ProxyRequest?): Set<ProxyAction>?

}
