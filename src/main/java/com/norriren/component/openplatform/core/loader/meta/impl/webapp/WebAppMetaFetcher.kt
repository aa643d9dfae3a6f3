/*
 * Sends a GET to META_PATH with the entity's identifier as app_id, then turns the answer's "data"
 * object into a WebAppInfo for the loader's callback. Failures reach the callback through onFail.
 * Code "503" means the request itself errored. Code "-1" means the answer was not a JSON object
 * holding an object under "data".
 */
package com.norriren.component.openplatform.core.loader.meta.impl.webapp

import app.request2.Request2
import app.request2.ResponseCallback
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ss.android.lark.openplatform.packagemanager.metapkg.AppMetaLoader
import request.RequestExecutor

/** Asks the open platform's server for a web app's meta (through the program's request executor). */
class WebAppMetaFetcher(private val appContext: IAppContext) : AppMetaLoader.MetaFetcher<WebAppInfo, WebAppMetaLoadEntity> {
    override fun fetch(entity: WebAppMetaLoadEntity, callback: AppMetaLoader.FetchCallback<WebAppInfo>) {
        val request = Request2.RequestBuilder2<JsonElement>()
            .setUrl(META_PATH)
            .setQueryParams(mapOf("app_id" to entity.getIdentifier()))
            .setCallback(object : ResponseCallback<JsonElement>() {
                // When the error carries no message, a fixed text is passed instead.
                override fun onError(error: Throwable?) = callback.onFail("503", error?.message ?: "meta request failed")

                override fun onSuccess(response: JsonElement?) {
                    // takeIf guards asJsonObject, which throws on an element that is not an
                    // object. A null response or a missing "data" key leaves data null.
                    val data = response?.takeIf { it.isJsonObject }?.asJsonObject?.get("data")
                    if (data == null || !data.isJsonObject) callback.onFail("-1", "no meta in the answer")
                    else callback.onSuccess(Gson().fromJson(data, WebAppInfo::class.java))
                }
            })
            .get()
        // The request built above is only sent here, and its result arrives later through the
        // callback set on it.
        RequestExecutor.execute(request)
    }

    companion object {
        const val META_PATH = "/open-apis/mina/webapp/meta"
    }
}
