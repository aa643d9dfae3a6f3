/*
 * Sends a GET with the space id and parses the whole answer with its own parse rather than
 * wikiResponseData. The tree comes back as a WikiRelation that Gson builds from the data object.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.google.gson.Gson
import io.reactivex.Flowable
import org.json.JSONObject

/** Fetches the wiki tree of a space: the space, its nodes and each node's children. */
class GetTreePuller(private val netService: NetService) {
    fun pull(spaceId: String): Flowable<WikiRelation> {
        val request = NetService.GetRequest(PATH).addParam("space_id", spaceId)
        // No observeOn is applied here, so the tree arrives on the thread the net service emits
        // on.
        return netService.create(NetService.NetResult { data -> parse(data) }).pull(request)
    }

    companion object {
        const val PATH = "/api/wiki/v2/tree/get_info/"

        /** The relation of a `{code, msg, data: {space, tree}}` answer; a code other than 0 is the server's error. */
        @JvmStatic
        fun parse(data: String): WikiRelation {
            val json = JSONObject(data)
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // Unlike wikiResponseData, a code 0 answer without data is an error rather than an
            // empty object, since there is no tree to build from it.
            val body = json.optJSONObject("data") ?: throw NetService.ServerErrorException(code, "no tree", data)
            return Gson().fromJson(body.toString(), WikiRelation::class.java)
        }
    }
}
