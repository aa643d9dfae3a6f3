/*
 * Holds one shared document's state for the share panel. The permissions are private and read
 * through docPermission() and publicPermission(), and isOwner and canManagePermissionMeta delegate
 * to them. The three flags default to showing the public permission and permission set parts, with
 * sharing enabled.
 */
package com.bytedance.ee.bear.middleground.permission.share.info

import com.bytedance.ee.bear.DocMetaInfo
import com.bytedance.ee.bear.list.dto.DocVersion
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission

/**
 * What the share panel knows of the shared document: its permissions (the user's and the public
 * one), its meta info and which parts of the panel show.
 */
class ShareDocInfo(
    var token: String,
    var type: Int,
    private val ownerId: String,
    var docMetaInfo: DocMetaInfo,
    private var docPermission: DocPermission,
    private var publicPermission: IDocPublicPermission,
    var version: DocVersion
) {
    var isPublicPermissionVisible: Boolean = true
    var isDocPermSetVisible: Boolean = true
    var isShareDisabled: Boolean = false

    fun ownerId(): String = ownerId

    fun docPermission(): DocPermission = docPermission

    fun publicPermission(): IDocPublicPermission = publicPermission

    /**
     * Read from the public permission on each access, not stored here.
     */
    val isOwner: Boolean
        get() = publicPermission.isOwner()

    fun canManagePermissionMeta(): Boolean = docPermission.canManagePermissionMeta()
}
