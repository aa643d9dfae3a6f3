/*
 * Sends the space id through getWiki and copies three fields of the answer into a SpaceInfo. Its
 * other fields are left null, false or 0.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpaceInfo
import io.reactivex.Flowable

/** Fetches a wiki space's info (its name and owner permission type). */
class GetSpaceInfoPuller(private val netService: NetService) {

    class Params(val spaceId: String?)

    fun pull(params: Params): Flowable<SpaceInfo> =
        getWiki(netService, PATH, mapOf("space_id" to params.spaceId)) { data ->
            SpaceInfo().apply {
                // When the answer omits space_id, the requested id is used instead, or "" when
                // that was null too.
                space_id = data.optString("space_id", params.spaceId ?: "")
                space_name = data.optString("space_name")
                owner_perm_type = data.optInt("owner_perm_type")
            }
        }

    companion object {
        const val PATH = "/api/wiki/v2/space/info/"
    }
}
