// Stand-in for the payment network client (net.HttpClient2), which sends requests to the payment
// server. No payment server is reachable here: each request ends, on the main thread, with the
// callback's failure (error code "503", the URL in the message), unless it was cancelled first.
package net

import android.os.Handler
import android.os.Looper

object HttpClient2 {
    const val NO_SERVER_CODE = "503"

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private class Request : CancelableRequest {
        @Volatile
        var canceled = false

        override fun cancel() {
            canceled = true
        }
    }

    private fun fail(url: String?, notify: () -> Unit): CancelableRequest {
        val request = Request()
        mainHandler.post {
            if (!request.canceled) notify()
        }
        return request
    }

    private fun message(url: String?) = "no payment server reachable: $url"

    @JvmStatic
    fun <T> request(
        url: String?,
        params: Map<String, String>?,
        headers: Map<String, String>?,
        callback: ResultCallback2<T>?,
    ): CancelableRequest = fail(url) { callback?.onFailure(NO_SERVER_CODE, message(url)) }

    @JvmStatic
    fun <T> createRequest(
        url: String?,
        params: Map<String, String>?,
        headers: Map<String, String>?,
        callback: ResultCallback2<T>?,
    ): CancelableRequest = request(url, params, headers, callback)

    @JvmStatic
    fun <T> requestWithRawResult(
        url: String?,
        params: Map<String, String>?,
        headers: Map<String, String>?,
        callback: TaggedCallback<T>?,
    ): CancelableRequest = fail(url) { callback?.onFailure(NO_SERVER_CODE, message(url)) }

    /** [requestWithRawResult] with a tag for the request (not used here). */
    @JvmStatic
    fun <T> requestWithRawResult(
        url: String?,
        params: Map<String, String>?,
        headers: Map<String, String>?,
        callback: TaggedCallback<T>?,
        tag: Any?,
    ): CancelableRequest = requestWithRawResult(url, params, headers, callback)

    @JvmStatic
    fun post(
        url: String?,
        query: Map<String, String>?,
        headers: Map<String, String>?,
        jsonCallback: JsonCallback?,
    ): CancelableRequest = fail(url) {
        jsonCallback?.onParsed(null)
        jsonCallback?.onResponse(null)
    }
}
