/*
 * Posts the wiki token, the parent folder token and the no_parent flag through postWiki, and reads
 * back the task id on the main thread. That id is what MoveToSpaceStatusPuller.Params takes.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Starts moving a wiki node out of the wiki into a space folder ([Params.noParent]: the root of the
 * user's space). The server answers with the id of the task that does the move.
 */
class MoveToSpacePuller(private val netService: NetService) {

    /**
     * Null tokens are sent as "", and noParent goes into the body as a JSON boolean.
     */
    class Params(val wikiToken: String?, val parentToken: String?, val noParent: Boolean)

    class Result {
        /**
         * Stays "" when the answer has no task_id.
         */
        @JvmField var task_id: String = ""

        override fun toString() = "Result(task_id=$task_id)"
    }

    fun pull(params: Params): Flowable<Result> = postWiki(
        netService, PATH,
        JSONObject().put("wiki_token", params.wikiToken ?: "").put("parent_token", params.parentToken ?: "")
            .put("no_parent", params.noParent)
    ) { data -> Result().apply { task_id = data.optString("task_id") } }

    companion object {
        const val PATH = "/api/wiki/v2/tree/move_to_space/"
    }
}
