package com.bytedance.ee.bear.middleground_permission_export.model.folder

/** The share settings of a shared folder, carried in the folder's share info; no member read. */
class ShareFolderPermission
