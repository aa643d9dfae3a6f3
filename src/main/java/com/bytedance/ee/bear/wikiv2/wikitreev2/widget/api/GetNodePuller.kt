/*
 * Builds a GET for one node, sending null ids as empty strings. It hands the raw answer text to
 * CreateNodePuller.parse to turn it into a TreeNode.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import io.reactivex.Flowable

/** Fetches one wiki node of a space, by its wiki token; the server answers with the node. */
class GetNodePuller(private val netService: NetService) {

    class Params(val spaceId: String?, val wikiToken: String?)

    fun fetch(params: Params): Flowable<TreeNode> {
        val request = NetService.GetRequest(PATH)
            .addParam("space_id", params.spaceId ?: "")
            .addParam("wiki_token", params.wikiToken ?: "")
        /**
         * Unlike getWiki, no observeOn is applied here, so the node arrives on whatever thread the
         * net service's Flowable emits on.
         */
        return netService.create(NetService.NetResult { data -> CreateNodePuller.parse(data) }).pull(request)
    }

    companion object {
        const val PATH = "/api/wiki/v2/tree/get_node/"
    }
}
