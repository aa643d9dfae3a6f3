/*
 * Turns a page call into a NetService request: it checks the url, picks the method, then adds the
 * body and query params. The reply is parsed as raw text, and the callback is answered
 * asynchronously from the subscription.
 */
package com.bytedance.ee.bear.lynx.impl.xbridge.method.network

import android.annotation.SuppressLint
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optMap
import com.bytedance.ies.xbridge.optString
import org.koin.java.KoinJavaComponent

/**
 * Bridge method "ccm.request": sends the page's request (`url` path, `method` GET or POST, `params`,
 * `body`) to the documents' server and answers its response text (`response`), or the failure with
 * the server's or HTTP status code.
 */
open class CcmRequestMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.request"

    @SuppressLint("CheckResult")
    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val url = params.optString("url")
        // No request is sent without a path, and this failure uses code 0, the same code an error
        // without its own code gets.
        if (url.isEmpty()) {
            onFailure(callback, 0, "url is empty")
            return
        }
        val request = NetService.GetRequest(url)
        // Any method value other than "POST", in any letter case (so "post" counts as POST),
        // leaves the request a GET.
        if (params.optString("method").equals("POST", ignoreCase = true)) request.setMethod(NetService.METHOD_POST)
        params.optString("body").takeIf { it.isNotEmpty() }?.let { request.setBody(it) }
        // Each param value is sent through toString, so 3 goes as "3". A missing params map adds
        // nothing.
        params.optMap("params")?.toMap()?.forEach { (key, value) -> request.addParam(key, value.toString()) }
        // NetService is fetched from Koin on each call, and the identity parser hands back the
        // reply text unchanged.
        KoinJavaComponent.get<NetService>(NetService::class.java)
            .withParser(NetService.NetResult { it })
            .request(request)
            .subscribe({ onSuccess(callback, mapOf("response" to it)) }, { error ->
                val code = when (error) {
                    is NetService.ServerErrorException -> error.code
                    is NetService.HttpErrorException -> error.code
                    else -> 0
                }
                onFailure(callback, code, error.message ?: "request failed")
            })
    }
}
