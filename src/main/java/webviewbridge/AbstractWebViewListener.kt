/*
 * Sends each WebViewLifecycle callback to logInfo or logError together with its URL, and passes
 * the Throwable along for the two error callbacks. The class implements CJTagProvider without
 * overriding any of its members.
 */
package webviewbridge

import android.webkit.WebView
import app.annie.lynx.WebViewLifecycle
import com.android.ttcjpaysdk.base.ktextension.CJTagProvider
import com.android.ttcjpaysdk.base.ktextension.logError
import com.android.ttcjpaysdk.base.ktextension.logInfo

abstract class AbstractWebViewListener : WebViewLifecycle, CJTagProvider {
    override fun onReceivedError2(url: String?, webView: WebView?, throwable: Throwable) {
        logError("onLoadFail: $url", throwable)
    }

    override fun onPageStart2(url: String?, webView: WebView?) {
        logInfo("onLoadStart: $url")
    }

    /**
     * throwable is nullable here, unlike in onReceivedError2, and is passed to logError unchanged.
     */
    override fun onHttpError(url: String?, webView: WebView?, throwable: Throwable?) {
        logError("onViewDestroy: $url", throwable)
    }

    override fun onPageFinish(url: String?, webView: WebView?) {
        logInfo("onRuntimeReady: $url")
    }

    override fun onLoadUrl(url: String?, webView: WebView?) {
        logInfo("onLoadUriSuccess: $url")
    }
}
