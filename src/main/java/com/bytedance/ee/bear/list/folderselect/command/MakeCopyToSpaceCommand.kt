/*
 * Guards, then one request: no context returns quietly, no bean only logs, and being offline or
 * lacking the folder's move-here permission shows a failure toast. Otherwise a loading toast shows
 * and the copy is posted; either outcome cancels it and shows a result toast, and only success
 * reaches the host.
 */
package com.bytedance.ee.bear.list.folderselect.command

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.ee.bear.contract.ConnectionServiceImpl
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission
import com.bytedance.ee.bear.more.MoreManager
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils
import com.ss.android.lark.R
import app.ui4.UserComponent
import command.Command2
import command.CommandHost
import io.reactivex.disposables.CompositeDisposable
import log3.BearLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Copies the space object in the arguments' `extra_space_bean` (its title holds the object token,
 * its space type the object type, its subtitle the name) into the space folder [folderToken]
 * (folder type 4: the root of the user's space). The copy's URL goes back to the host under
 * request code 1028.
 */
class MakeCopyToSpaceCommand(
    private val context: Context?,
    private val folderToken: String,
    private val sourceType: Int,
    private val folderType: Int,
    private val permission: ShareFolderUserPermission?,
    arguments: Bundle?,
    private val host: CommandHost?,
    userComponent: UserComponent
) : Command2 {
    private val netService: NetService = userComponent.netService
    /**
     * Read once at construction; a missing bundle or key leaves it null, and execute then only
     * logs.
     */
    private val bean: SpaceSelectorBean? = arguments?.getParcelable("extra_space_bean")
    /**
     * clear, unlike dispose, leaves the container usable, so execute may run again after destroy.
     */
    private val disposables = CompositeDisposable()

    override fun execute() {
        val context = context ?: return
        val bean = bean ?: return BearLogger.infoTagged(TAG, "execute()...space bean is null.")
        // Checked before the permission and the loading toast, so nothing is sent while offline.
        if (!ConnectionServiceImpl.getInstance().networkState.isConnected) {
            Toast.showFailureText(context, context.getString(R.string.Doc_List_OperateFailedNoNet), 0)
            return
        }
        // A null permission counts as no access, so a copy never starts without one.
        if (permission == null || !KoinJavaComponent.get<MoreManager>(MoreManager::class.java).checkFolderAccess(permission, "MOVE_TO_HERE")) {
            Toast.showFailureText(context, context.getString(R.string.LarkCCM_Workspace_FolderPerm_CantCopy_Tooltip))
            return
        }
        Toast.showLoading(context, context.getString(WikiActionUtils.getLoadingTextRes(WikiAction.MAKE_COPY)))
        val request = NetService.GetRequest(PATH)
        request.setMethod(NetService.METHOD_POST)
        // Folder type 4 sends an empty dest_token; the title is the name, a space, then the copy
        // suffix, so a name "Plan" gives "Plan " followed by the suffix, and a missing name leaves
        // a leading space.
        request.setBody(
            JSONObject()
                .put("obj_token", bean.title ?: "")
                .put("obj_type", bean.spaceType)
                .put("dest_token", if (folderType == 4) "" else folderToken)
                .put("title", "${bean.subtitle ?: ""} ${context.getString(R.string.Doc_Facade_CopyDocSuffix)}")
                .toString()
        )
        // Both callbacks cancel the loading toast first, so exactly one result toast replaces it.
        disposables.add(netService.create(NetService.NetResult { data -> parseUrl(data) }).pull(request).subscribe({ url ->
            Toast.cancelLoading()
            Toast.showSuccessText(context, WikiActionUtils.getSuccessText(WikiAction.MAKE_COPY))
            // With no host the copy still succeeds and the URL is simply not passed on.
            host?.startActivityForResult(Intent().putExtra("url", url), 1028)
        }, { error ->
            BearLogger.errorTagged(TAG, "copy failed, error = $error")
            Toast.cancelLoading()
            Toast.showFailureText(context, WikiActionUtils.getFailureText(WikiAction.MAKE_COPY, error))
        }))
    }

    /**
     * Clearing disposes a pending request, so neither callback runs after destroy; the loading
     * toast is cancelled here because no callback will.
     */
    override fun destroy() {
        disposables.clear()
        Toast.cancelLoading()
    }

    companion object {
        private const val TAG = "MakeCopyToSpaceCommand"
        const val PATH = "/space/api/explorer/v2/copy/"

        /** `{code, data: {url}}`; a code other than 0 is the server's error. */
        @JvmStatic
        fun parseUrl(data: String): String {
            val json = JSONObject(data)
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // A missing data object or url key gives an empty string, so success can carry an
            // empty URL.
            return json.optJSONObject("data")?.optString("url") ?: ""
        }
    }
}
