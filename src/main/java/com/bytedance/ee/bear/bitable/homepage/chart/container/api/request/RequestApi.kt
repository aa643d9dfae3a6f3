/*
 * Lynx bridge handler that builds a NetService request from the page's arguments and sends it
 * through the service obtained from Koin. The raw response text, or the error's message, goes back
 * through the callback once the request finishes. A missing url fails at once and sends nothing.
 */
package com.bytedance.ee.bear.bitable.homepage.chart.container.api.request

import app.chart.lynx.LynxApiHandler
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Sends the page's request ("url", "method" GET or POST, "params", "body") through the documents'
 * network service and answers the response text, or the failure's message.
 */
class RequestApi : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val url = params.optString("url")
        if (url.isEmpty()) {
            failure(callback, "url is empty")
            return
        }
        val request = NetService.GetRequest(url)
        // Any other method value, in any letter case, leaves the method GetRequest starts with.
        if (params.optString("method").equals("POST", ignoreCase = true)) {
            request.method = NetService.METHOD_POST
        }
        params.optJSONObject("params")?.let { p -> p.keys().forEach { request.addParam(it, p.optString(it)) } }
        // A JSON object or array body is sent as its JSON text; a string or number body is sent as
        // its plain text.
        params.opt("body")?.let { request.body = it.toString() }
        KoinJavaComponent.get<NetService>(NetService::class.java)
            .withParser(NetService.NetResult<String> { it })
            .request(request)
            .subscribe({ success(callback, it) }, { failure(callback, it.message ?: it.toString()) })
    }
}
