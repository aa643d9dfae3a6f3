/*
 * Builds typed passport requests. RequestBuilder2 collects the method, path, auth flag and params,
 * and build creates a NetworkRequest2. Its superclass RequestInfo receives the method's name and a
 * LinkedHashMap copy of the params, so later changes to the caller's map don't reach the request.
 */
package com.ss.android.lark.passport.infra.base.network

import app.network4.RequestInfo
import com.ss.android.lark.http.model.http.HttpMethod
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** A passport request whose answer body is read as [T]. */
class NetworkRequest2<T> private constructor(
    uniContext: UniContext?,
    payload: MelbeBexPayload,
    method: HttpMethod,
    path: String,
    params: Map<String, Any?>,
    val usePackageDomain: Boolean
) : RequestInfo(uniContext, payload, method.name, path, LinkedHashMap(params)) {

    /**
     * Setters return the builder so calls can be chained; the defaults are POST, an empty path, no
     * auth and no params.
     */
    class RequestBuilder2<T>(
        private val uniContext: UniContext?,
        private val usePackageDomain: Boolean,
        private val payload: MelbeBexPayload
    ) {
        private var method = HttpMethod.POST
        private var path = ""
        private var needAuth = false
        private var params: Map<String, Any?> = emptyMap()

        fun method(method: HttpMethod) = apply { this.method = method }
        fun path(path: String) = apply { this.path = path }
        fun setNeedAuth(needAuth: Boolean) = apply { this.needAuth = needAuth }
        fun setParams(params: Map<String, Any?>) = apply { this.params = params }

        /**
         * needAuth is assigned after construction because the constructor takes no parameter for
         * it.
         */
        fun build(): NetworkRequest2<T> =
            NetworkRequest2<T>(uniContext, payload, method, path, params, usePackageDomain).also {
                it.needAuth = needAuth
            }
    }
}
