/*
 * Wraps an owner type and answers whether it equals 5.
 */
package com.bytedance.ee.bear.list.dto

import java.io.Serializable

/**
 * The version of a folder: a shared folder of the second version is reached by its token, an
 * older one by its space id. A folder's owner type tells which it is.
 */
class FolderVersion(val ownerType: Int = 0) : Serializable {
    fun isShareFolderV2(): Boolean = isShareFolderV2(ownerType)

    companion object {
        /** The owner type of a shared folder of the second version. */
        const val OWNER_TYPE_SHARE_FOLDER_V2 = 5

        // Takes a nullable Int so a Java caller may pass a boxed or null owner type; null never
        // equals 5, so it gives false.
        @JvmStatic
        fun isShareFolderV2(ownerType: Int?): Boolean = ownerType == OWNER_TYPE_SHARE_FOLDER_V2
    }
}
