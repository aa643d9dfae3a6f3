/*
 * Gathers what the document's permission settings page needs. The document's title and subtitle
 * come from DocMetaInfo. Its allow flags and owner check come from the user's permission inside
 * DocPermission. The two search switches are plain fields that the caller sets after construction.
 * The token and docPermission stay private and are reached only through the accessor methods.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.permissionset

import com.bytedance.ee.bear.DocMetaInfo
import com.bytedance.ee.bear.list.dto.DocVersion
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocUserPermission

/**
 * What the document's permission settings page is opened with: the document, its owner, the
 * user's permission on it (what the user may allow others) and which settings show.
 */
class DocPermSetInfo(
    val ownerId: String,
    val type: Int,
    private val token: String,
    val isWiki: Boolean,
    val docMetaInfo: DocMetaInfo,
    private val docPermission: DocPermission,
    val version: DocVersion,
    val passwordSharingEnable: Boolean,
    val transferOwnerEnable: Boolean,
    val publicPermissionVisible: Boolean,
) {
    /** Whether people in the organisation, and in partner tenants, may find the document by search. */
    var searchInOrg: Boolean = false
    /**
     * Both search switches start false; the caller assigns them after construction, and the can*
     * accessors below just return them.
     */
    var searchInPartnerTenant: Boolean = false

    /**
     * An empty string when the metadata has no title, so the page never shows null.
     */
    val title: String
        get() = docMetaInfo.title.orEmpty()

    /** The tenant of the document's creator, shown under the title. */
    val subtitle: String
        get() = docMetaInfo.creatorTenantId.orEmpty()

    /**
     * All three allow flags read userPermission, not permissionInfo, so they describe the current
     * user.
     */
    val allowComment: Boolean
        get() = docPermission.userPermission.canComment()

    val allowEdit: Boolean
        get() = docPermission.userPermission.canEdit()

    val allowShare: Boolean
        get() = docPermission.userPermission.canManagePermissionMeta()

    fun token(): String = token

    fun fileType(): Int = type

    fun subFileType(): String = docMetaInfo.realSubType.toString()

    fun userPermission(): IDocUserPermission = docPermission.userPermission

    /**
     * Returns permissionInfo, a separate object from userPermission even though both have the type
     * IDocUserPermission.
     */
    fun filePermission(): IDocUserPermission = docPermission.permissionInfo

    fun isOwner(): Boolean = docPermission.userPermission.isOwner

    fun canSearchInOrg(): Boolean = searchInOrg

    fun canSearchInPartnerTenant(): Boolean = searchInPartnerTenant
}
