/*
 * POSTs a request that copies a wiki node to a target space and parent node. The answer is parsed
 * into a TreeNode by CreateNodePuller.parse, so it shares that answer shape and error handling.
 * Null Params fields are sent as empty strings.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Copies a wiki node of one space under a parent node of another (or the same) space, with the
 * given title; an async request lets the server finish the copy later. The server answers with
 * the new node.
 */
class CopyNodePuller(private val netService: NetService) {

    class Params(
        val srcSpaceId: String?,
        val srcToken: String?,
        val destSpaceId: String?,
        val destParentToken: String?,
        val title: String?,
        val asyncRequest: Boolean,
    )

    fun fetch(params: Params): Flowable<TreeNode> {
        val request = NetService.GetRequest(PATH)
        request.setMethod(NetService.METHOD_POST)
        val body = JSONObject()
            .put("space_id", params.srcSpaceId ?: "")
            .put("wiki_token", params.srcToken ?: "")
            .put("target_space_id", params.destSpaceId ?: "")
            .put("target_parent_token", params.destParentToken ?: "")
            .put("title", params.title ?: "")
        /**
         * The async key is added only when asked for; otherwise it is left out of the body, not
         * sent as false.
         */
        if (params.asyncRequest) body.put("async", true)
        request.setBody(body.toString())
        /**
         * parse throws ServerErrorException for a code other than 0 or for a missing data.node.
         */
        return netService.create(NetService.NetResult { data -> CreateNodePuller.parse(data) }).pull(request)
    }

    companion object {
        const val PATH = "/api/wiki/v2/tree/node/copy/"
    }
}
