/*
 * Config and host are fixed at construction, while sending results and giving the web view are
 * left to each subclass, so a handler needs only this type.
 */
package app.webview8

import android.webkit.WebView
import app.bridge.result.BridgeResult2
import webconfig.WebViewConfig

/**
 * The context of one bridge call: the page's configuration and host; the subclass sends the result
 * back and names the web view.
 */
abstract class DefaultWebViewContext(
    val config: WebViewConfig,
    val host: WebViewHost,
) {
    abstract fun sendResult(result: BridgeResult2)

    abstract fun getWebView(): WebView
}
