/*
 * Posts the source node's space and token, together with the target space, root and parent,
 * through postWiki. It reads back the moved node's token on the main thread. When the answer has
 * no wiki_token, srcNodeToken is returned instead, or "" when that is null.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject

/** Moves the wiki node [Params.srcNodeToken] under a parent node of another (or the same) space. */
class MoveNodePuller(private val netService: NetService) {

    /**
     * Every field may be null; a null is sent as "" in the POST body.
     */
    class Params(
        val targetSpaceId: String?,
        val targetRootToken: String?,
        val srcSpaceId: String?,
        val srcNodeToken: String?,
        val targetParentToken: String?,
        val spaceKey: String?,
    )

    /** Answers with the moved node's token. */
    fun withParams(params: Params): Flowable<String> = postWiki(
        netService, PATH,
        JSONObject().put("space_id", params.srcSpaceId ?: "").put("wiki_token", params.srcNodeToken ?: "")
            .put("target_space_id", params.targetSpaceId ?: "").put("target_root_token", params.targetRootToken ?: "")
            .put("target_parent_token", params.targetParentToken ?: "").put("space_key", params.spaceKey ?: "")
    ) { data -> data.optString("wiki_token", params.srcNodeToken ?: "") }

    companion object {
        const val PATH = "/api/wiki/v2/tree/move_node/"
    }
}
