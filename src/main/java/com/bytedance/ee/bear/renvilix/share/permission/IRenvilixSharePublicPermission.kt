/*
 * Describes a base's link permission as an interface with one default implementation, which can
 * also render the permission as JSON for reports.
 */
package com.bytedance.ee.bear.renvilix.share.permission

import org.json.JSONObject

/** Who may open a base's share by its link, as the share entries show and report it. */
interface IRenvilixSharePublicPermission {
    /** Who the link opens to (0: nobody, 1: the own tenant, 2: anyone). */
    val linkShareEntity: Int

    /** Whether people with the link may edit, not only read. */
    val canEditByLink: Boolean

    /** The permission as the reports carry it. */
    val reportJson: String
}

class RenvilixSharePublicPermission(
    override val linkShareEntity: Int = 0,
    override val canEditByLink: Boolean = false,
) : IRenvilixSharePublicPermission {
    /**
     * Built anew on each read; with the defaults it yields
     * {"link_share_entity":0,"can_edit":false}.
     */
    override val reportJson: String
        get() = JSONObject().put("link_share_entity", linkShareEntity).put("can_edit", canEditByLink).toString()
}
