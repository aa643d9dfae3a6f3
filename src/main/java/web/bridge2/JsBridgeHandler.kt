/*
 * Adapts a JsBridgeContext to DefaultWebViewContext, wrapping its web view host in WebViewDelegate
 * and sending converted results through the context callback.
 */
package web.bridge2

import android.webkit.WebView
import app.bridge.result.BridgeResult2
import app.webview8.DefaultWebViewContext
import webconfig.WebViewConfig
import com.bytedance.sdk.bridge.js.spec.JsBridgeContext
import com.bytedance.sdk.bridge.model.BridgeResult

class JsBridgeHandler(
    config: WebViewConfig,
    private val bridgeContext: JsBridgeContext,
) : DefaultWebViewContext(
    config,
    WebViewDelegate(
        bridgeContext.getIWebView()
    ),

    ) {
    override fun sendResult(result: BridgeResult2) {
        bridgeContext.callback(BridgeResult.toBridgeResult(result))
    }

    /**
     * Read from the bridge context on each call rather than stored.
     */
    override fun getWebView(): WebView {
        return bridgeContext.getWebView()
    }
}
