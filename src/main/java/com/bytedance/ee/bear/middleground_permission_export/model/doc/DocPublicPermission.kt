/*
 * Reads every property straight from the wrapped JSON on each access, so later changes to that
 * object show through. A missing boolean key reads as false.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

import org.json.JSONObject

/** A document's public permission as the server sends it (the `data` object of the public permission request). */
class DocPublicPermission(private val json: JSONObject) : IDocPublicPermission {
    /**
     * Null, not 0, when the key is absent, so an absent value can be told apart from a zero one.
     */
    override val linkSharePartnerTenantEditBlockValue: Int?
        get() = if (json.has("link_share_partner_tenant_edit_block")) json.optInt("link_share_partner_tenant_edit_block") else null
    override val linkSharePartnerTenantReadBlockValue: Int?
        get() = if (json.has("link_share_partner_tenant_read_block")) json.optInt("link_share_partner_tenant_read_block") else null
    override val isLinkSharePartnerTenantRead: Boolean
        get() = json.optBoolean("link_share_partner_tenant_read")
    override val isLinkSharePartnerTenantEdit: Boolean
        get() = json.optBoolean("link_share_partner_tenant_edit")
    /**
     * Also true when link_share_entity is missing, since optInt then gives 0.
     */
    override val isLinkShareClose: Boolean
        get() = json.optInt("link_share_entity") == 0
    override val reportJson: String
        get() = json.toString()

    override fun isOwner(): Boolean = json.optBoolean("is_owner")

    override fun hasLinkPassword(): Boolean = json.optBoolean("has_link_password")

    override fun adminPartnerTenantCross(): Boolean = json.optBoolean("admin_partner_tenant_cross")
}
