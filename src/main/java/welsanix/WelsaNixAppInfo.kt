/*
 * Declares what an app hosting the view exposes: source type, bid, extra data and an availability
 * check, on top of WebViewBridge.
 */
package welsanix

import stats.report.AppSource
import webbridge.WebViewBridge

interface WelsaNixAppInfo : WebViewBridge {
    val bizType: AppSource

    val bid: String

    val extra: WelsaNixViewExtra

    fun isAvailable(): Boolean

}
