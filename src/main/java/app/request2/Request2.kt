/*
 * Holds an immutable HTTP request description built step by step through RequestBuilder2, where
 * the closing get, put or post call fixes the verb and body and creates the request. Each closing
 * call reads the builder's current fields, so one configured builder can produce several requests.
 */
package app.request2

/**
 * An HTTP request of the data layer: verb, address, headers, query params, body, and the callback
 * told of its answer. Made with [RequestBuilder2]; sent by `request.RequestExecutor`.
 */
class Request2<T> private constructor(
    val method: String,
    val url: String,
    val headers: Map<String, String>,
    val queryParams: Map<String, String>,
    val body: Any?,
    val callback: ResponseCallback<T>?,
) {
    class RequestBuilder2<T> {
        /**
         * Stays empty unless setUrl is called.
         */
        private var url = ""
        private var headers: Map<String, String> = emptyMap()
        private var queryParams: Map<String, String> = emptyMap()
        private var callback: ResponseCallback<T>? = null

        fun setUrl(url: String) = apply { this.url = url }

        /**
         * A null map resets the headers to empty, so a built request's headers are never null;
         * setQueryParams does the same for its params.
         */
        fun setHeaders(headers: Map<String, String>?) = apply { this.headers = headers ?: emptyMap() }

        fun setQueryParams(params: Map<String, String>?) = apply { this.queryParams = params ?: emptyMap() }

        fun setCallback(callback: ResponseCallback<T>?) = apply { this.callback = callback }

        /**
         * GET carries no body, so body is always null here.
         */
        fun get(): Request2<T> = Request2("GET", url, headers, queryParams, null, callback)

        fun put(body: Any?): Request2<T> = Request2("PUT", url, headers, queryParams, body, callback)

        fun post(body: Any?): Request2<T> = Request2("POST", url, headers, queryParams, body, callback)
    }
}

/** Told of a request's answer (which may be null) or of its failure. */
abstract class ResponseCallback<T> {
    abstract fun onError(error: Throwable?)

    abstract fun onSuccess(response: T?)
}
