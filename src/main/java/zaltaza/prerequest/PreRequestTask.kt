/*
 * Describes one prefetch request and sends it through RequestExecutor, choosing GET, PUT or POST
 * by method. The request goes to cacheKey, while url is the key PreRequestManager uses for its
 * in-flight map and stored response.
 */
package zaltaza.prerequest

import app.request2.Request2
import app.request2.ResponseCallback
import com.google.gson.JsonElement
import com.ss.android.lark.zaltaza.userstrategy.prerequest.PreRequestMethod
import request.RequestExecutor

open class PreRequestTask(
    val url: String,
    private val cacheKey: String,
    private val method: PreRequestMethod = PreRequestMethod.GET,
    private val headers: Map<String, String>? = null,
    private val params: Map<String, String>? = null,
    private val body: Any? = null,
) {
    fun execute(callback: ResponseCallback<JsonElement>) {
        val builder = Request2.RequestBuilder2<JsonElement>()
            .setUrl(cacheKey)
            .setHeaders(headers)
            .setQueryParams(params)
            .setCallback(callback)
        RequestExecutor.execute(when (method) {
            PreRequestMethod.GET -> builder.get()
            // The body is sent only for PUT and POST.
            PreRequestMethod.PUT -> builder.put(body)
            PreRequestMethod.POST -> builder.post(body)
        })
    }
}
