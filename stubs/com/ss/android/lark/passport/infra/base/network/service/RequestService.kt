// Stand-in for the passport network service, the host that sends sign-in requests to the
// passport server. It sends nothing: each request goes to the server the program was given
// ([server]; none: every request fails with code -1), and its JSON answer
// ({"code":…,"message":…,"data":{…}}) is read into the callback's type.
package com.ss.android.lark.passport.infra.base.network.service

import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.RequestInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import java.lang.reflect.Type

object RequestService {
    /** Answers a request with the server's JSON, or null when the server can't be reached. */
    fun interface Server {
        fun answer(request: RequestInfo): String?
    }

    @JvmStatic
    @Volatile
    var server: Server? = null

    private val gson = Gson()

    @JvmStatic
    fun getInstance(): RequestService = this

    /** Sends [request]; its answer reaches [callback] unless the request was cancelled. */
    @JvmStatic
    fun <T> request(request: RequestInfo, callback: NetworkCallback<T>): RequestInfo {
        sendRequest(request, callback)
        return request
    }

    fun <T> sendRequest(request: RequestInfo, callback: NetworkCallback<T>) {
        if (request.isCanceled) return
        val answer = server?.answer(request)
        if (request.isCanceled) return
        if (answer == null) {
            callback.onErrorWithHandler(NetworkErrorResult(-1, "passport server unreachable"), ErrorContext(request, null))
            return
        }
        val model = try {
            requestParsed(answer, callback.getResponseType(), request)
        } catch (e: RuntimeException) {
            callback.onErrorWithHandler(NetworkErrorResult(-1, "bad answer: ${e.message}"), ErrorContext(request, answer))
            return
        }
        if (model.code != 0) {
            callback.onErrorWithHandler(NetworkErrorResult(model.code, model.message), ErrorContext(request, answer))
        } else {
            @Suppress("UNCHECKED_CAST")
            callback.onSuccess(model as ResponseModel<T>)
        }
    }

    /** Reads a server answer, its data as [responseTarget]. */
    fun requestParsed(responsePayload: String?, responseTarget: Type?, request: RequestInfo): ResponseModel<Any?> {
        val json: JsonObject = JsonParser.parseString(responsePayload ?: "{}").asJsonObject
        val code = json.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val message = json.get("message")?.takeIf { !it.isJsonNull }?.asString
        val data = json.get("data")?.takeIf { !it.isJsonNull && responseTarget != null }
        return ResponseModel(code, message, data?.let { gson.fromJson<Any?>(it, responseTarget) }, request.melbeBexPayload)
    }
}
