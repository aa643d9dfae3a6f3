/*
 * Holds a shared folder's state for the share panel. token and spaceId are private, with explicit
 * getters and setters through which callers replace them. placeholder starts true and is this
 * class's only marker of an info whose permission is not fetched yet.
 */
package com.bytedance.ee.bear.middleground.permission.share.info

import com.bytedance.ee.bear.list.dto.FolderVersion
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderPermission

/**
 * What the share panel knows of a shared folder: the folder, its owner and creator, its space and
 * version, and its share permission. A placeholder info stands until the permission is fetched.
 */
class ShareFolderInfo(
    val type: Int,
    var url: String,
    private var token: String,
    var ownerId: String,
    var createTime: Long,
    private var spaceId: String,
    var ownerTenantId: String,
    var folderVersion: FolderVersion,
    var folderPermission: ShareFolderPermission?,
    val creatorUid: String? = null,
    val creatorTenantId: String? = null,
) {
    /**
     * True from construction; nothing in this class sets it back to false.
     */
    var placeholder: Boolean = true

    fun ownerId(): String = ownerId

    fun getToken(): String = token

    fun setToken(token: String) {
        this.token = token
    }

    fun getSpaceId(): String = spaceId

    fun setSpaceId(spaceId: String) {
        this.spaceId = spaceId
    }
}
