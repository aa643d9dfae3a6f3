/*
 * Declares the read-only view of a document's public sharing: whether its link is shared or
 * closed, whether that link needs a password, and how far it reaches partner tenants for reading
 * or editing. Implementations supply every value.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

/** How a document is shared beyond its collaborators: by link, to partner tenants, with a password. */
interface IDocPublicPermission {
    /** How link sharing to partner tenants is blocked for editing (1 and 4: blocked). */
    val linkSharePartnerTenantEditBlockValue: Int?
    /** How link sharing to partner tenants is blocked for reading (1 and 4: blocked). */
    val linkSharePartnerTenantReadBlockValue: Int?
    val isLinkSharePartnerTenantRead: Boolean
    val isLinkSharePartnerTenantEdit: Boolean
    /** Whether link sharing is off. */
    val isLinkShareClose: Boolean
    val reportJson: String

    /**
     * Whether the current user owns the document, asked together with the public settings.
     */
    fun isOwner(): Boolean
    fun hasLinkPassword(): Boolean
    /** Whether the admin lets the document cross to partner tenants. */
    fun adminPartnerTenantCross(): Boolean
}
