/*
 * Sends a GET with the space id and wiki token through getWiki. It copies two flags of the
 * answer's data into a NodePerm, which is delivered on the main thread.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import io.reactivex.Flowable

/** Asks what the user may do on one wiki node (move it, create under it). */
class GetNodePermPuller(private val netService: NetService) {

    class Params(val spaceId: String?, val wikiToken: String?)

    fun pull(params: Params): Flowable<WikiSelectorBean.NodePerm> =
        getWiki(netService, PATH, mapOf("space_id" to params.spaceId, "wiki_token" to params.wikiToken)) { data ->
            WikiSelectorBean.NodePerm().apply {
                // A flag missing from the answer, or an answer with no data object, reads as
                // false, meaning not allowed.
                can_move = data.optBoolean("can_move")
                can_create = data.optBoolean("can_create")
            }
        }

    companion object {
        const val PATH = "/api/wiki/v2/tree/node/perm/"
    }
}
