/*
 * Publishes share info for a folder, first as supplied and later with a fetched folder permission.
 * fetchFolderPermission gets the share presenter through Koin and maps the result into a
 * ShareFolderInfo. On the observe scheduler it copies the share params and the fetched permission
 * onto the held info, clears its placeholder flag and republishes it. Errors are only logged.
 */
package sharefolder

import com.bytedance.ee.bear.middleground.permission.share.info.ShareFolderInfo
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderPermission
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.extension.BaseShareInfoBehavior
import io.reactivex.functions.Consumer
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import schedulers.Schedulers2
import settings.SharePermissionModule

class FolderShareInfoBehavior(
    val shareParams: ShareParams,
    private val shareFolderInfo: ShareFolderInfo
) : BaseShareInfoBehavior<ShareFolderInfo>() {

    /**
     * The subscriber below reads only folderPermission from the info built here.
     */
    private fun createShareFolderInfo(folderPermission: ShareFolderPermission): ShareFolderInfo {
        return ShareFolderInfo(
            type = shareParams.type,
            url = shareParams.url,
            token = shareParams.token,
            ownerId = shareParams.ownerUid,
            createTime = shareParams.createTime,
            spaceId = shareParams.spaceId,
            ownerTenantId = shareParams.ownerTenantId,
            folderVersion = shareParams.folderVersion,
            folderPermission = folderPermission
        )
    }

    override fun onCreate() {
        BearLogger.infoT("FolderShareInfoBehavior", "create")
        // Publishes the supplied info at once, before any permission fetch finishes.
        updateShareInfo(shareFolderInfo)
    }

    fun fetchFolderPermission() {
        // V2 share folders are looked up by token, older ones by space id
        val objToken =
            if (shareParams.folderVersion.isShareFolderV2()) shareParams.token else shareParams.spaceId
        // Each call opens a new subscription; earlier ones are not cancelled here.
        val disposable = KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java).getSharePresenter()
            .fetchFolderPermission(objToken, shareParams.folderVersion, shareParams.isShareRoot)
            .map {
                createShareFolderInfo(it)
            }
            .observeOn(Schedulers2.observeScheduler())
            .subscribe({ info ->
                getShareInfo()?.url = shareParams.url
                getShareInfo()?.setToken(shareParams.token)
                getShareInfo()?.ownerId = shareParams.ownerUid
                getShareInfo()?.createTime = shareParams.createTime
                getShareInfo()?.setSpaceId(shareParams.spaceId)
                getShareInfo()?.ownerTenantId = shareParams.ownerTenantId
                getShareInfo()?.folderVersion = shareParams.folderVersion
                // Only the permission comes from the fetched result; the other fields are taken
                // again from shareParams.
                getShareInfo()?.folderPermission = info.folderPermission
                getShareInfo()?.placeholder = false
                updateShareInfo(getShareInfo())
            }, ErrorConsumer)
        addDisposable(disposable)
    }

    /**
     * A failure ends the subscription and leaves the held share info unchanged.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            BearLogger.errorT("FolderShareInfoBehavior", t)
        }
    }

    companion object
}
