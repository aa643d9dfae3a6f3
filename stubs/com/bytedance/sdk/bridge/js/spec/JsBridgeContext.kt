// Stand-in for the JS bridge SDK's call context (com.bytedance.sdk.bridge.js.spec): the web view a
// call came from, its page host, and the callback that answers the page.
package com.bytedance.sdk.bridge.js.spec

import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import web.bridge3.WebHost

class JsBridgeContext(
    private val webView: WebView,
    private val host: WebHost?,
    private val answer: (BridgeResult) -> Unit,
) {
    fun getWebView(): WebView = webView

    fun getIWebView(): WebHost? = host

    fun callback(result: BridgeResult) = answer(result)
}
