package com.bytedance.ee.bear.middleground_permission_export.model.doc

import com.bytedance.ee.bear.share.export.OwnerInfo

/** What the current user may do with a document. */
interface IDocUserPermission {
    /** The permission bits ([DocUserPermission] names them). */
    val permissions: Int
    /** The server's status for this permission (0: normal). */
    val permissionStatusCode: Int
    val ownerInfo: OwnerInfo?
    /** The permission as it is reported with events. */
    val reportJson: String
    /** Whether copying was authorised for the user by a key person, past the policy. */
    val isCopyAuthByKp: Boolean

    fun canRead(): Boolean
    fun canEdit(): Boolean
    fun canComment(): Boolean
    fun canCopy(): Boolean
    fun canExport(): Boolean
    fun canPerceive(): Boolean
    fun canManagePermissionMeta(): Boolean
}
