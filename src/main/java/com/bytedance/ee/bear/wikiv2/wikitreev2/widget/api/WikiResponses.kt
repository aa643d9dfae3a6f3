/*
 * Shared plumbing for the wiki pullers. getWiki and postWiki send a request through NetService and
 * unwrap the answer with wikiResponseData inside the NetResult callback. They hand its data object
 * to the caller's read function and move delivery to the main thread.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import org.json.JSONObject
import scheduler.Schedulers2

/** The `data` object of a `{code, msg, data}` answer; a code other than 0 is the server's error. */
internal fun wikiResponseData(data: String): JSONObject {
    val json = JSONObject(data)
    // A missing code reads as -1, so an answer without one is treated as an error. Text that is
    // not JSON makes the JSONObject constructor throw instead.
    val code = json.optInt("code", -1)
    if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
    // A code 0 answer without data gives an empty object, so read functions see their opt
    // defaults.
    return json.optJSONObject("data") ?: JSONObject()
}

/** Sends [body] as a POST to [path] through [netService], reading the answer's data with [read]; the answer comes on the main thread. */
internal fun <T> postWiki(netService: NetService, path: String, body: JSONObject, read: (JSONObject) -> T) =
    netService.create(NetService.NetResult { data -> read(wikiResponseData(data)) })
        .pull(NetService.GetRequest(path).apply { setMethod(NetService.METHOD_POST); setBody(body.toString()) })
        .observeOn(Schedulers2.mainThread())

/** Sends a GET to [path] with [params] through [netService], reading the answer's data with [read]; the answer comes on the main thread. */
internal fun <T> getWiki(netService: NetService, path: String, params: Map<String, String?>, read: (JSONObject) -> T) =
    netService.create(NetService.NetResult { data -> read(wikiResponseData(data)) })
        .pull(NetService.GetRequest(path).apply { params.forEach { (k, v) -> addParam(k, v ?: "") } })
        .observeOn(Schedulers2.mainThread())
