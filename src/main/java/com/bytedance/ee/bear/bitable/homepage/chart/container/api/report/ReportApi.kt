/*
 * Lynx bridge handler that turns a page's report call into an analytics event. It rejects an empty
 * event name, copies the optional params object key by key into a map and hands both to the
 * WebEventBridge obtained from Koin. It then answers the callback with success.
 */
package com.bytedance.ee.bear.bitable.homepage.chart.container.api.report

import app.chart.lynx.LynxApiHandler
import com.bytedance.ee.bear.contract.WebEventBridge
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** Tracks the page's analytics "event" with its "params" through the documents' event bridge. */
class ReportApi : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val event = params.optString("event")
        if (event.isEmpty()) {
            failure(callback, "event is empty")
            return
        }
        // LinkedHashMap keeps the params in the order the JSON object yields its keys.
        val values = LinkedHashMap<String, Any?>()
        params.optJSONObject("params")?.let { p -> p.keys().forEach { values[it] = p.opt(it) } }
        KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).trackEvent(event, values)
        success(callback)
    }
}
