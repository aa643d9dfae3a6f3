/*
 * Sends a GET with the node's wiki token and space id through getWiki, so the result arrives on
 * the main thread. The answer's authorized_users array is read into a list of id and name pairs.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Asks who may approve moving the wiki node [Params.nodeToken] of the space [Params.nodeSpaceId]
 * (the user may not move it alone): the server answers with those users.
 */
class GetMoveNodeAuthorizedUserInfoPuller(private val netService: NetService) {

    class Params(val nodeToken: String?, val nodeSpaceId: String?)

    class AuthorizedUser(@JvmField val id: String, @JvmField val name: String) {
        /**
         * Prints only the id, so names do not appear when a result is printed.
         */
        override fun toString() = "AuthorizedUser(id=$id)"
    }

    class Result {
        @JvmField val users: MutableList<AuthorizedUser> = ArrayList()

        override fun toString() = "Result(users=$users)"
    }

    fun pull(params: Params): Flowable<Result> =
        getWiki(netService, PATH, mapOf("wiki_token" to params.nodeToken, "space_id" to params.nodeSpaceId)) { data ->
            Result().apply {
                val list = data.optJSONArray("authorized_users")
                // A missing array gives a length of 0, so the loop is skipped and the list stays
                // empty. Inside the loop the list is therefore non-null, which is why the !! below
                // holds.
                for (i in 0 until (list?.length() ?: 0)) {
                    // Entries that are not JSON objects are skipped, and a missing id or name
                    // becomes "".
                    val user: JSONObject = list!!.optJSONObject(i) ?: continue
                    users.add(AuthorizedUser(user.optString("id"), user.optString("name")))
                }
            }
        }

    fun withParams(params: Params): Flowable<Result> = pull(params)

    companion object {
        const val PATH = "/api/wiki/v2/tree/move/authorized_users/"
    }
}
