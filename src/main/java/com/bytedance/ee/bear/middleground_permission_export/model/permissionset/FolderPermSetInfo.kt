package com.bytedance.ee.bear.middleground_permission_export.model.permissionset

import com.bytedance.ee.bear.list.dto.FolderVersion

/** What a folder's permission settings page is opened with: the folder, its creator and owner, its space and version. */
data class FolderPermSetInfo(
    val type: Int,
    val url: String,
    val fileToken: String,
    val fileTitle: String,
    val folderCreatorId: String,
    val folderCreatorName: String,
    val creatorId: String?,
    val createdAt: Long,
    val department: String?,
    val ownerType: String,
    val spaceId: String,
    val version: FolderVersion,
    val shareRoot: Boolean,
)
