package ui.actionmode

import com.bytedance.ee.bear.jsbridge.BridgeWebViewV2

/** A page's WebView with its JS bridge: the document WebView under the name the plugin launcher uses. */
typealias JsWebView = BridgeWebViewV2
