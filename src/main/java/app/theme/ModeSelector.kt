package app.theme

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.dto.FolderVersion
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderPermission
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission
import com.bytedance.ee.bear.middleground_permission_export.model.share.ShareUserInfoResult
import io.reactivex.Flowable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import share.ShareUserInfoParser

/**
 * Picks the server interface of a shared folder by the folder's version: a shared folder of the
 * second version is reached by its token under its own paths, an older one by its space id.
 */
object ModeSelector {
    /** The requests of one version of shared folders. */
    class Mode internal constructor(
        private val pathPrefix: String,
        private val tokenKey: String,
        private val userArrayKey: String
    ) {
        /** The collaborators [userIds] (comma separated) of the folder, with their names and tenants. */
        fun fetchUserInfo(token: String?, userIds: String?): Flowable<ShareUserInfoResult> {
            val request = NetService.GetRequest(pathPrefix + "collaborators/")
            request.addParam(tokenKey, token.orEmpty())
            request.addParam("owner_ids", userIds.orEmpty())
            return netService().create(ShareUserInfoParser(userArrayKey)).request(request)
        }

        /** What the current user may do in the folder; with [withBlocks], blocked actions count too. */
        fun fetchFolderUserPermission(
            token: String?,
            version: FolderVersion,
            withBlocks: Boolean
        ): Flowable<ShareFolderUserPermission> {
            val request = NetService.GetRequest(pathPrefix + "user_permission/")
            request.addParam(tokenKey, token.orEmpty())
            request.addParam("owner_type", version.ownerType.toString())
            request.addParam("with_blocks", withBlocks.toString())
            return netService().create(NetService.NetResult { data ->
                ShareFolderUserPermission(JSONObject(data).optJSONObject("data")?.optInt("permissions") ?: 0)
            }).request(request)
        }

        /** The share settings of the folder; with [checkShareLimit], the share limit is checked too. */
        fun fetchFolderPermission(
            token: String?,
            version: FolderVersion,
            checkShareLimit: Boolean
        ): Flowable<ShareFolderPermission> {
            val request = NetService.GetRequest(pathPrefix + "permission/")
            request.addParam(tokenKey, token.orEmpty())
            request.addParam("owner_type", version.ownerType.toString())
            request.addParam("check_share_limit", checkShareLimit.toString())
            return netService().create(NetService.NetResult { data ->
                JSONObject(data)
                ShareFolderPermission()
            }).request(request)
        }

        private fun netService(): NetService = KoinJavaComponent.get(NetService::class.java)
    }

    private val V1 = Mode("/space/api/suite/permission/share_folder/", "space_id", "members")
    private val V2 = Mode("/space/api/suite/permission/share_folder/v2/", "token", "collaborators")

    @JvmStatic
    fun select(shareFolderV2: Boolean): Mode = if (shareFolderV2) V2 else V1
}
