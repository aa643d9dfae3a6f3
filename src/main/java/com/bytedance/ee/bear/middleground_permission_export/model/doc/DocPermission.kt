/*
 * Wraps the user's permission on a document. Every check and report here reads permissionInfo,
 * while userPermission is only stored. The copy constructor wraps both in new DocUserPermission
 * objects.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

/**
 * A document's permission for the current user: the permission info the document was fetched
 * with, and the user's own permission on it (the same bits unless the server sent both).
 */
class DocPermission(
    var permissionInfo: IDocUserPermission = DocUserPermission(),
    var userPermission: IDocUserPermission = permissionInfo
) {
    /** A copy of [other], so that changing the copy leaves [other] as it was. */
    constructor(other: DocPermission) :
        this(DocUserPermission(other.permissionInfo), DocUserPermission(other.userPermission))

    /** The permission bits, as the permission SDK is handed them. */
    fun permissionCode(): Int = permissionInfo.permissions

    fun canManagePermissionMeta(): Boolean = permissionInfo.canManagePermissionMeta()

    /**
     * The report text of permissionInfo, built again on each read.
     */
    val reportJson: String
        get() = permissionInfo.reportJson
}
