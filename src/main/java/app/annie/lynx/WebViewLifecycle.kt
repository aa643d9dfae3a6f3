/*
 * All five hooks default to doing nothing, so listeners override only what they need.
 */
package app.annie.lynx

import android.webkit.WebView

/** What a web page of the payment pages tells its listener while it loads. */
interface WebViewLifecycle {
    fun onReceivedError2(url: String?, webView: WebView?, throwable: Throwable) {}
    fun onPageStart2(url: String?, webView: WebView?) {}
    /**
     * Unlike onReceivedError2, the throwable here may be null.
     */
    fun onHttpError(url: String?, webView: WebView?, throwable: Throwable?) {}
    fun onPageFinish(url: String?, webView: WebView?) {}
    fun onLoadUrl(url: String?, webView: WebView?) {}
}
