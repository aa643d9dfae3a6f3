/*
 * POSTs a request that creates a node under a parent node in a space and turns the answer into a
 * TreeNode. parse is static and is also used by CopyNodePuller, so both requests share its checks.
 * Params has a second constructor that takes the same values in a different order and sets the
 * same fields.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.google.gson.Gson
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Creates a wiki node under a parent node of a space: a new page, or a shortcut to an object
 * that exists already. The server answers with the created node.
 */
class CreateNodePuller(private val netService: NetService) {

    class Params(
        val spaceId: String,
        val parentWikiToken: String,
        val objType: Int,
        val objToken: String?,
        val title: String?,
    ) {
        /** The same, with the title before the object it names. */
        constructor(spaceId: String, parentWikiToken: String, title: String?, objToken: String?, objType: Int) :
            this(spaceId, parentWikiToken, objType, objToken, title)
    }

    fun pull(params: Params): Flowable<TreeNode> {
        val request = NetService.GetRequest(PATH)
        request.setMethod(NetService.METHOD_POST)
        request.setBody(
            JSONObject()
                .put("space_id", params.spaceId)
                .put("parent_wiki_token", params.parentWikiToken)
                .put("obj_type", params.objType)
                .put("obj_token", params.objToken ?: "")
                .put("title", params.title ?: "")
                .toString()
        )
        return netService.create(NetService.NetResult { data -> parse(data) }).pull(request)
    }

    companion object {
        const val PATH = "/api/wiki/v2/tree/create/"

        /** The node of a `{code, msg, data: {node}}` answer; a code other than 0 is the server's error. */
        @JvmStatic
        fun parse(data: String): TreeNode {
            val json = JSONObject(data)
            // A missing code reads as -1 and fails the check below.
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // data and data.node must both be objects. If either is missing, the error carries
            // code 0, since the code check has already passed.
            val node = json.optJSONObject("data")?.optJSONObject("node")
                ?: throw NetService.ServerErrorException(code, "no node", data)
            // Gson maps the node's JSON keys to TreeNode fields and skips keys it does not know.
            return Gson().fromJson(node.toString(), TreeNode::class.java)
        }
    }
}
