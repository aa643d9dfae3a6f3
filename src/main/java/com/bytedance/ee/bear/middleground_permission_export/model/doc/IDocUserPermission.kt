/*
 * Declares what an implementation must report about the current user's rights on one document: raw
 * permission bits with server status and error codes, policy flags from conditional access, DLP
 * and secret levels, and yes-or-no answers for each action. DocPermSetInfo reads canComment,
 * canEdit, canManagePermissionMeta and isOwner from it to fill the permission settings page.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

import com.bytedance.ee.bear.share.export.OwnerInfo

/** What the current user may do with a document. */
interface IDocUserPermission {
    /** The permission bits ([DocUserPermission] names them). */
    val permissions: Int
    /** The server's status for this permission (0: normal). */
    val permissionStatusCode: Int
    /**
     * Nullable, so callers must cope with an owner that is not known.
     */
    val ownerInfo: OwnerInfo?
    /** The permission as it is reported with events. */
    val reportJson: String
    /** Whether copying was authorised for the user by a key person, past the policy. */
    val isCopyAuthByKp: Boolean
    /** The control point of each controlled action (e.g. "view" to 2004: viewing forbidden). */
    val controlPointMap: Map<String, Int>
    /** The server's error code for this permission (0: none). */
    val errorCode: Int
    /**
     * Answers for the current user, separately from ownerInfo, which may be absent.
     */
    val isOwner: Boolean
    /** Whether viewing is controlled by conditional access (CAC). */
    val isCacViewControl: Boolean
    val isConditionAccessControl: Boolean
    val isConditionAccessView: Boolean
    /** Whether DLP's inner control restricts the document. */
    val isControlByDLPInnerControl: Boolean
    /** Whether the secret level lets the user edit, and view, the document. */
    val isSecretFileEdit: Boolean
    val isSecretFileView: Boolean

    /**
     * The can* checks each answer for one action; callers use them rather than testing the bits in
     * permissions themselves.
     */
    fun canRead(): Boolean
    fun canEdit(): Boolean
    fun canComment(): Boolean
    fun canCopy(): Boolean
    fun canExport(): Boolean
    fun canPerceive(): Boolean
    fun canManagePermissionMeta(): Boolean
    /** Whether export is allowed under conditional access. */
    fun canConditionExport(): Boolean
}
