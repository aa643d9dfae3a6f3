/*
 * Sends a GET with the page size and parses the answer with its own parse into a SidebarListInfo
 * built by Gson. TopResultExt.buildSidebarRelation can then turn that list into a tree.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.SidebarListInfo
import com.google.gson.Gson
import io.reactivex.Flowable
import org.json.JSONObject

/** Fetches the first page of the wiki pages shared with the user, for the sidebar's "shared" tree. */
class ShareListPuller(private val netService: NetService) {
    class Params(val size: Int)

    fun pull(params: Params): Flowable<SidebarListInfo> {
        val request = NetService.GetRequest(PATH).addParam("size", params.size.toString())
        /**
         * No observeOn is applied here, so the list arrives on the net service's thread.
         */
        return netService.create(NetService.NetResult { data -> parse(data) }).pull(request)
    }

    companion object {
        const val PATH = "/api/wiki/v2/tree/share_list/"

        /** The list of a `{code, msg, data: {node_list, has_more, entities}}` answer; a code other than 0 is the server's error. */
        @JvmStatic
        fun parse(data: String): SidebarListInfo {
            val json = JSONObject(data)
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // A code 0 answer without data gives an empty list with hasMore false, not an error as
            // in GetTreePuller.parse.
            val body = json.optJSONObject("data") ?: return SidebarListInfo()
            return Gson().fromJson(body.toString(), SidebarListInfo::class.java)
        }
    }
}
