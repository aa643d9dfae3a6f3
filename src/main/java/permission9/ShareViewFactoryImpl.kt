/*
 * Implements ShareViewFactory with three working members, and every other member throws.
 * openSharePage packs the share options' title, subtitle and owner name into arguments and shows
 * SharePermissionPage, which lists the non-empty ones under a fixed heading. showTransferApply
 * hands off to TransferApplyFragment.launch, and showErrorToast shows a failure toast. All other
 * members throw UnsupportedOperationException through unsupported(), so a caller of one fails at
 * once instead of getting a view or dialog.
 */
package permission9

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.share.menu.IxnoTiaParams
import callbacks2.CompleteCallback
import com.bytedance.ee.bear.DocMetaInfo
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.dto.FolderVersion
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyInfo
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalDefModel
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.secret.SecretApprovalInstanceModel
import com.bytedance.ee.bear.secret.SecretLevel
import com.bytedance.ee.bear.share.export.RenvilixShareRoleMember
import com.bytedance.ee.bear.share.export.ShareItemProvider
import com.bytedance.ee.bear.share.export.SharePanelListener
import com.bytedance.ee.bear.share.export.SharePanelState
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.export.ShareTarget2
import com.bytedance.ee.bear.share.export.UserInfo
import com.norriren.component.universe_design.dialog.UDDialog
import com.ss.android.lark.R
import doc.external.AdjustExternalParams
import permission.transfer.TransferApplyFragment
import settings.ShareViewFactory
import java.io.Serializable

/**
 * The share views the program makes: the documents' share panel opens the permission settings
 * page through [openSharePage]. The other views and dialogs of [ShareViewFactory] have no caller in
 * this build and are not made here.
 */
class ShareViewFactoryImpl : ShareViewFactory {

    /** Shows the document's permission settings page, hosted by [fragment] when one is given. */
    override fun openSharePage(activity: Context, shareOptions: ShareViewFactory.ShareOptions, requestData: HashMap<String, Serializable>, fragment: Fragment?) {
        // With a fragment, this uses the fragment's child manager, so the page lives with that
        // fragment. Otherwise it uses the activity's manager, which needs a FragmentActivity. With
        // no fragment and a plain Context, it returns without showing anything.
        val manager = fragment?.childFragmentManager ?: (activity as? FragmentActivity)?.supportFragmentManager ?: return
        // Each call makes a new page, and each page is shown under the same tag.
        SharePermissionPage().apply {
            arguments = Bundle().apply {
                putString(SharePermissionPage.TITLE, shareOptions.title)
                putString(SharePermissionPage.SUBTITLE, shareOptions.subtitle)
                // The owner name travels under the DESCRIPTION key.
                putString(SharePermissionPage.DESCRIPTION, shareOptions.ownerName)
            }
        }.show(manager, SharePermissionPage.TAG)
    }

    /** No share entries of its own. */
    override fun getShareConfig(): ShareItemProvider = EmptyShareItemProvider()

    /**
     * The error text is shown as it is, with the activity as context.
     */
    override fun showErrorToast(context: Activity, error: String) = Toast.showFailureText(context, error)

    /**
     * Opens the owner transfer's request page for the document of [transferApplyInfo]: routed in
     * [fragment]'s panel when it sits in one, otherwise as a bottom sheet over the activity.
     */
    override fun showTransferApply(activity: Context, transferApplyInfo: TransferApplyInfo, fragment: Fragment?, isSecretShareOpen: Boolean) =
        TransferApplyFragment.launch(activity, transferApplyInfo, fragment, false)

    /**
     * The Nothing return type lets this one helper stand in for any member's result, whatever its
     * declared type, because it always throws.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("not made in this build")

    /**
     * From here on, each member throws at once. No view is built, no argument is read and nothing
     * is shown, so callers get the exception rather than a null or empty view.
     */
    override fun createHeaderView(context: Context, shareParams: ShareParams): View = unsupported()
    override fun createShareContentView(context: Context, shareParams: ShareParams): View = unsupported()
    override fun createPermissionView(context: Context, shareParams: ShareParams, visible: Boolean, hasToken: Boolean, hasChat: Boolean): View = unsupported()
    /**
     * Member and role list views are not built either, whatever flags are passed.
     */
    override fun createMemberListView(context: FragmentActivity, shareMode: Int, title: String, subTitle: String, link: String, permission: FolderVersion, isExternalShare: Boolean, showDetailButton: Boolean, fragment: Fragment): View = unsupported()
    override fun createRoleListView(context: FragmentActivity, fragment: Fragment, shareTarget: Int, selectedType: String, type: String, id: String, fromLeftNav: Boolean, manageSharePermission: Boolean, isDeleteDoc: Boolean, isDv: Boolean, hasToken: Boolean, isTemplate: Boolean, renvilixAddRecordEnable: Boolean, renvilixUserRoleList: ArrayList<RenvilixShareRoleMember>): View = unsupported()
    override fun createLinkView(context: Context, canManageLink: Boolean, externalLabel: String, isExternal: Boolean): View = unsupported()
    override fun createFooterView(context: Context, hasChat: Boolean): View = unsupported()
    override fun showTransferSelection(context: FragmentActivity, fragment: Fragment, id: String, token: String, owner: ArrayList<UserInfo>, collaborators: ArrayList<UserInfo>, selected: ArrayList<UserInfo>, callback: ShareViewFactory.ShareJsCallback) = unsupported()
    override fun showRemoveConfirm(activity: FragmentActivity, msg: String, shareTarget: Int, id: String, token: String, requestType: String) = unsupported()
    /**
     * Dialog factories throw before any DialogFragment exists, so there is nothing to show or
     * dismiss.
     */
    override fun createSharePanelDialog(shareParams: ShareParams, savedInstanceState: Bundle?, listener: SharePanelListener): DialogFragment = unsupported()
    /**
     * Members that return Unit, like this one, also throw, so nothing is bound to the panel state.
     */
    override fun bindPanelState(target: ShareTarget2, panelState: SharePanelState, shareParams: IxnoTiaParams) = unsupported()
    override fun createTransferDialog(fragmentActivity: FragmentActivity, ownerName: String, ownerType: Int, docMetaInfo: DocMetaInfo, typeReal: String, type: String, isSecretShareOpen: Boolean): DialogFragment = unsupported()
    /**
     * Binding the external-share parameters throws too, instead of doing nothing.
     */
    override fun bindCallback(externalParams: AdjustExternalParams) = unsupported()
    override fun createAccessDialog(context: FragmentActivity, canShare: Boolean, shareTarget: Int): DialogFragment = unsupported()
    override fun createUnshareDialog(context: Context, docName: String): UDDialog = unsupported()
    override fun createShareDialog(shareParams: ShareParams): DialogFragment = unsupported()
    /**
     * The show-style members never display anything; each call fails before any UI work.
     */
    override fun showPermissionTip(activity: Context, key: String, userId: Int, targetRole: Int) = unsupported()
    override fun createEmailShareDialog(context: FragmentActivity, subTitle: String, shareTarget: Int, reminderSettings: DocMetaInfo, title: String, sharedWith: String, isExternal: Boolean, fragment: Fragment, isSecretShareOpen: Boolean): DialogFragment = unsupported()
    override fun showPasswordDialog(context: FragmentActivity, pwd: String, shareTarget: Int, ownerName: String, ownerId: String) = unsupported()
    override fun showCollaboratorDialog(context: FragmentActivity, docName: String, owner: String, token: String, fileType: String, isFolderShareOpen: Boolean, collaborators: ArrayList<UserInfo>, owners: ArrayList<UserInfo>) = unsupported()
    override fun createIxnoTiaPanel(shareParams: ShareParams, savedInstanceState: Bundle?, listener: SharePanelListener, shareDocInfo: ShareDocInfo): DialogFragment = unsupported()
    /**
     * The folder share dialog's many options are never read, because the call throws before using
     * any of them.
     */
    override fun showFolderShareDialog(context: Context, type: Int, mode: String, sharable: Boolean, allowPrint: Boolean, downloadable: Boolean, commentable: Boolean, accessControl: Boolean, callback: CompleteCallback, approvalId: String, hasSingleOwner: Boolean, isSecretShareOpen: Boolean) = unsupported()
    override fun showConfirmDialog(context: Context, titleRes: Int, title: String, content: String, isTenantShareConfig: Boolean, isConfigDisabled: Boolean, okText: String, ok: DialogInterface.OnClickListener?, cancel: DialogInterface.OnClickListener?, cancelStringId: Int?, cancelString: String?) = unsupported()
    /**
     * The approval entry points hosted by a fragment and by an activity both throw alike.
     */
    override fun showApprovalDialog(activity: Fragment, type: Int, listener: DialogInterface.OnClickListener, cancellistener: DialogInterface.OnClickListener, approvalInstanceModel: SecretApprovalInstanceModel, approvalDefModel: SecretApprovalDefModel, oriLevel: SecretLevel, targetLevel: SecretLevel) = unsupported()
    override fun showApprovalDialogActivity(activity: FragmentActivity, type: Int, listener: DialogInterface.OnClickListener, cancellistener: DialogInterface.OnClickListener, approvalInstanceModel: SecretApprovalInstanceModel, approvalDefModel: SecretApprovalDefModel, oriLevel: SecretLevel, targetLevel: SecretLevel) = unsupported()
    /**
     * The page and dialog forms of the secret level picker both throw; neither is shown.
     */
    override fun showSecretLevelFragment(fragment: Fragment, ownerId: String, shareFrom: Int, entityObj: String, managerId: String, confidentialLevelValue: Int, itemType: String, ownerToken: String, secretLevel: SecretLevel, approvalDefModel: SecretApprovalDefModel, pushContent: Map<String, Serializable>, userUnchangeableSecretLevel: SecretLevel) = unsupported()
    override fun showSecretLevelDialog(activity: FragmentActivity, ownerId: String, shareFrom: Int, entityObj: String, managerId: String, confidentialLevelValue: Int, itemType: String, ownerToken: String, secretLevel: SecretLevel, approvalDefModel: SecretApprovalDefModel, pushContent: Map<String, Serializable>, userUnchangeableSecretLevel: SecretLevel) = unsupported()
    /**
     * Copy-link is refused as well, so the URL is never copied.
     */
    override fun showCopyLinkDialog(activity: Context, url: String, type: Int, ownerToken: String, fragment: Fragment) = unsupported()
}

/**
 * The document's permission settings page: its heading, the document's title, the creator's
 * tenant and the description of its link sharing, as the share panel passes them.
 */
class SharePermissionPage : DialogFragment() {
    /**
     * requireArguments throws IllegalStateException if the page is shown without arguments;
     * openSharePage always sets them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // 16dp in pixels: density 3.0 gives 48-pixel padding on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // Built in code as a vertical LinearLayout with one TextView per line shown and no layout
        // file.
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // The order is fixed: heading, title, subtitle, description. Null or empty entries
            // drop out, so a null subtitle leaves the heading, title and description.
            listOf(getString(R.string.Doc_Share_PermissionSettings_Title), args.getString(TITLE), args.getString(SUBTITLE), args.getString(DESCRIPTION))
                .filterNot { it.isNullOrEmpty() }
                .forEach { addView(TextView(context).apply { text = it }) }
        }
    }

    /**
     * openSharePage writes these argument keys, and this page reads them. TAG names the page in
     * its fragment manager.
     */
    companion object {
        const val TAG = "share_permission_page"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val DESCRIPTION = "description"
    }
}
