// Stand-in for the minutes' network API, which sends requests to the minutes server with the
// user's auth headers. No server is reachable here: each request ends with error 503 given to
// its callback. The headers are those the program (or a test) hands to setHeaders.
package com.ss.android.lark.mm.net.api

import com.ss.android.lark.mm.module.player.speed.repo.SilenceResponse
import network.ApiError
import network.RequestCallback

object MmNetApi {
    private const val NO_SERVER = 503

    /** The headers a request to the minutes server carries. */
    class RequestInfo(@JvmField val headersMap: Map<String, String>)

    @Volatile
    private var headers: Map<String, String> = emptyMap()

    @Volatile
    private var legacyHeaders: Map<String, String> = emptyMap()

    @JvmStatic
    fun setHeaders(current: Map<String, String>, legacy: Map<String, String>) {
        headers = HashMap(current)
        legacyHeaders = HashMap(legacy)
    }

    @JvmStatic
    fun getRequestInfo(): RequestInfo = RequestInfo(headers)

    @JvmStatic
    fun getLegacyRequestInfo(): RequestInfo = RequestInfo(legacyHeaders)

    /** Asks the server for the silent stretches of the record, in the given language. */
    @JvmStatic
    fun fetchSilence(sourceKey: String, language: String?, callback: RequestCallback<SilenceResponse>) {
        callback.onFailure(ApiError(NO_SERVER, "no minutes server reachable for $sourceKey"))
    }
}
