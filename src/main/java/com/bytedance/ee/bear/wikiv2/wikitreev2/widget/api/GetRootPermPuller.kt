/*
 * Sends the space id through getWiki and fills only canEditFirstLevel of a NodePerm; its other
 * fields keep their defaults.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import io.reactivex.Flowable

/** Asks whether the user may edit a space's first level (add or move nodes under its root). */
class GetRootPermPuller(private val netService: NetService) {

    class Params(val spaceId: String?)

    fun pull(params: Params): Flowable<WikiSelectorBean.NodePerm> =
        getWiki(netService, PATH, mapOf("space_id" to params.spaceId)) { data ->
            WikiSelectorBean.NodePerm().apply { canEditFirstLevel = data.optBoolean("can_edit_first_level") }
        }

    companion object {
        const val PATH = "/api/wiki/v2/space/root/perm/"
    }
}
