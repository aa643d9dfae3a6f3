/*
 * Interceptor base class that adds do-nothing request and response hooks, which subclasses
 * override.
 */
package webview.intercept

import android.webkit.WebView
import com.bytedance.ies.argus.api.params.HttpsStrategy
import com.bytedance.ies.argus.bean.VerifyResult

abstract class WebViewInterceptor : InterceptorConfig() {
    open fun shouldInterceptRequest(view: WebView, url: String, result: VerifyResult<HttpsStrategy>) {}
    open fun shouldInterceptResponse(view: WebView, url: String, result: VerifyResult<HttpsStrategy>) {}
    /**
     * Returns null unless overridden, so by default no fallback result is offered.
     */
    open fun getFallbackResult(): InterceptorResult? = null
}
