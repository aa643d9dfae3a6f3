/*
 * POSTs a copy-to-space request and parses the answer into a Result holding obj_token and url.
 * fetch builds the JSON body from Params, sending null fields as empty strings and isFolder as a
 * boolean. parse checks the code before reading data.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Copies a wiki node into a space folder (an empty folder token: the root of the user's space),
 * under the given title. The server answers with the copy's object token and URL.
 */
class CopyToSpacePuller(private val netService: NetService) : RemoteFetcher<CopyToSpacePuller.Result, CopyToSpacePuller.Params> {

    class Params(
        val spaceId: String?,
        val wikiToken: String?,
        val folderToken: String?,
        val title: String?,
        val isFolder: Boolean,
    )

    class Result {
        /**
         * Both fields default to empty and stay empty when data or either key is missing.
         */
        @JvmField var obj_token: String = ""
        @JvmField var url: String = ""

        override fun toString() = "Result(obj_token=$obj_token, url=$url)"
    }

    override fun fetch(params: Params): Flowable<Result> {
        val request = NetService.GetRequest(PATH)
        request.setMethod(NetService.METHOD_POST)
        val body = JSONObject()
            .put("space_id", params.spaceId ?: "")
            .put("wiki_token", params.wikiToken ?: "")
            .put("folder_token", params.folderToken ?: "")
            .put("title", params.title ?: "")
            .put("is_folder", params.isFolder)
        request.setBody(body.toString())
        return netService.create(NetService.NetResult { data -> parse(data) }).pull(request)
    }

    companion object {
        const val PATH = "/api/wiki/v2/tree/node/copy_to_space/"

        /** `{code, data: {obj_token, url}}`; a code other than 0 is the server's error. */
        @JvmStatic
        fun parse(data: String): Result {
            val json = JSONObject(data)
            // A missing code reads as -1, so an answer with no code is treated as an error.
            val code = json.optInt("code", -1)
            // The exception carries the code, the server's msg and the raw answer.
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            val result = Result()
            // A missing data object is not an error here; the result then has an empty obj_token
            // and url.
            json.optJSONObject("data")?.let {
                result.obj_token = it.optString("obj_token")
                result.url = it.optString("url")
            }
            return result
        }
    }
}
