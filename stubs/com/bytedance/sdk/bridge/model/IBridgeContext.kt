// Stand-in for the JS bridge SDK's call context (com.bytedance.sdk.bridge.model): the page's
// activity and web view, and the answer to the page's call.
package com.bytedance.sdk.bridge.model

import android.app.Activity
import android.webkit.WebView

interface IBridgeContext {
    fun getActivity(): Activity?

    fun getWebView(): WebView?

    fun callback(result: BridgeResult)
}
