/*
 * Stores the permission as a bit mask, and each can* check tests one bit. The other fields are
 * plain flags that callers read. The copy constructor copies all of them from any
 * IDocUserPermission, and reportJson sums up six of the checks.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

import com.bytedance.ee.bear.share.export.OwnerInfo
import org.json.JSONObject

/** A user's permission on a document as bits: one per action. */
open class DocUserPermission(
    override var permissions: Int = 0,
    override var permissionStatusCode: Int = 0,
    override var ownerInfo: OwnerInfo? = null,
    override var isCopyAuthByKp: Boolean = false
) : IDocUserPermission {

    override var controlPointMap: Map<String, Int> = emptyMap()
    override var errorCode: Int = 0
    override var isOwner: Boolean = false
    override var isCacViewControl: Boolean = false
    override var isConditionAccessControl: Boolean = false
    override var isConditionAccessView: Boolean = false
    override var isControlByDLPInnerControl: Boolean = false
    /**
     * The two secret-file flags start true, unlike the other flags.
     */
    override var isSecretFileEdit: Boolean = true
    override var isSecretFileView: Boolean = true
    /** Export under conditional access: allowed while the user may export and no condition controls it. */
    var conditionExport: Boolean = true

    constructor(other: IDocUserPermission) :
        this(other.permissions, other.permissionStatusCode, other.ownerInfo, other.isCopyAuthByKp) {
        // The same map object is shared with the other permission, not copied.
        controlPointMap = other.controlPointMap
        errorCode = other.errorCode
        isOwner = other.isOwner
        isCacViewControl = other.isCacViewControl
        isConditionAccessControl = other.isConditionAccessControl
        isConditionAccessView = other.isConditionAccessView
        isControlByDLPInnerControl = other.isControlByDLPInnerControl
        isSecretFileEdit = other.isSecretFileEdit
        isSecretFileView = other.isSecretFileView
        // Takes the other's effective canConditionExport, which already folds in its export bit.
        conditionExport = other.canConditionExport()
    }

    /**
     * True when any bit of the argument is set in permissions; for example, permissions 19
     * (16+2+1) has EXPORT, EDIT and READ.
     */
    private fun has(bit: Int) = (permissions and bit) != 0

    override fun canRead() = has(READ)
    override fun canEdit() = has(EDIT)
    override fun canComment() = has(COMMENT)
    override fun canCopy() = has(COPY)
    override fun canExport() = has(EXPORT)
    /**
     * Reading implies perceiving: with permissions 1 alone, this is true even though the PERCEIVE
     * bit is off.
     */
    override fun canPerceive() = has(PERCEIVE) || canRead()
    override fun canManagePermissionMeta() = has(MANAGE_META)
    /**
     * Needs both the EXPORT bit and the flag; with conditionExport false, this is false even when
     * bit 16 is set.
     */
    override fun canConditionExport() = canExport() && conditionExport

    /**
     * Built again on each read; perceive and conditional export are not included.
     */
    override val reportJson: String
        get() = JSONObject()
            .put("read", canRead()).put("edit", canEdit()).put("comment", canComment())
            .put("copy", canCopy()).put("export", canExport()).put("manage_meta", canManagePermissionMeta())
            .toString()

    companion object {
        // Each constant is a single bit, from 1 to 64, so the constants can be combined with or.
        const val READ = 1
        const val EDIT = 1 shl 1
        const val COMMENT = 1 shl 2
        const val COPY = 1 shl 3
        const val EXPORT = 1 shl 4
        const val PERCEIVE = 1 shl 5
        const val MANAGE_META = 1 shl 6
    }
}
