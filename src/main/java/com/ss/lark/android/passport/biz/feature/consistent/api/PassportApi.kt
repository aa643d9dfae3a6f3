/*
 * Holds the one helper that the passport API classes send their POST requests through.
 */
package com.ss.lark.android.passport.biz.feature.consistent.api

import app.network4.NetworkCallback
import com.ss.android.lark.http.model.http.HttpMethod
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** Sends one passport flow request (a POST of [params] to [path]) and returns it, to be cancelled with its step. */
internal fun <T> postFlowRequest(
    payload: MelbeBexPayload,
    path: String,
    params: Map<String, Any?>,
    uniContext: UniContext?,
    usePackageDomain: Boolean,
    callback: NetworkCallback<T>
): NetworkRequest2<T> {
    // One builder per call, so no request object is reused.
    val request = NetworkRequest2.RequestBuilder2<T>(uniContext, usePackageDomain, payload)
        .method(HttpMethod.POST)
        .path(path)
        .setParams(params)
        .build()
    // The request is sent before it is returned, so the callback may fire whenever the request
    // service answers. The caller gets the same request object that was sent.
    RequestService.request(request, callback)
    return request
}
