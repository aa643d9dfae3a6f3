// Stand-in for the payment infrastructure's container service (com.bytedance.caijing.sdk.infra):
// the helper that gives a page's bridge modules that need its web view. Looked up in Koin; none is
// registered here, so those calls do nothing.
package com.bytedance.caijing.sdk.infra.base.api.container

import android.app.Activity
import android.webkit.WebView
import webviewbridge.JsModule

interface ContainerService {
    fun getDalneLioHelper(): DalneLioHelper?

    /** Gives the bridge module of a method name for a page's web view and activity. */
    interface DalneLioHelper {
        fun fetchSecondary(name: String, webView: WebView?, activity: Activity?): JsModule?
    }
}
