/*
 * Routes a folder permission fetch to the server interface that matches the folder's version.
 */
package api

import app.theme.ModeSelector
import com.bytedance.ee.bear.list.dto.FolderVersion
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission
import io.reactivex.Flowable

/** A shared folder's permission requests, through the server interface of the folder's version. */
interface FolderPermissionApi {
    object Requests {
        /**
         * ModeSelector.select picks the interface from isShareFolderV2(). token, version and
         * withBlocks pass through unchanged, and token may be null.
         */
        @JvmStatic
        fun fetchUserPermission(token: String?, version: FolderVersion, withBlocks: Boolean): Flowable<ShareFolderUserPermission> =
            ModeSelector.select(version.isShareFolderV2()).fetchFolderUserPermission(token, version, withBlocks)
    }
}
