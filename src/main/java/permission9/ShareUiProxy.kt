/*
 * Implements ShareViewFactory as a per-user forwarding layer, so each share UI call goes to the
 * ShareViewFactory resolved for the current user session. serviceHolder holds that implementation.
 * delegate is a proxy created from serviceHolder once, at construction. Every method except
 * createIxnoTiaPanel goes through delegate, while createIxnoTiaPanel reads serviceHolder.value
 * directly. As a PassportGlobalListener, onGlobalPreparing replaces serviceHolder.value with the
 * implementation for the incoming session, so callers can keep one ShareUiProxy across user
 * changes.
 */
package permission9

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import com.bytedance.ee.bear.DocMetaInfo
import com.bytedance.ee.bear.list.dto.FolderVersion
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyInfo
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalDefModel
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.secret.SecretApprovalInstanceModel
import com.bytedance.ee.bear.secret.SecretLevel
import com.bytedance.ee.bear.share.export.RenvilixShareRoleMember
import com.bytedance.ee.bear.share.export.ShareDialogListener
import com.bytedance.ee.bear.share.export.ShareItemProvider
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.export.ShareTarget2
import com.bytedance.ee.bear.share.export.SharePanelState
import com.bytedance.ee.bear.share.export.UserInfo
import com.norriren.component.universe_design.dialog.UDDialog
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import app.share.menu.IxnoTiaParams
import callbacks2.CompleteCallback
import doc.external.AdjustExternalParams
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import log3.BearLogger
import settings.ShareViewFactory
import java.io.Serializable

/**
 * The default serviceHolder is filled at construction with the implementation for
 * passport.session, or for absentSession when there is no session yet. Calls made before the first
 * onGlobalPreparing are therefore forwarded to that initial implementation.
 */
class ShareUiProxy(
    passport: PassportController,
    private val accountService: UserComponentProvider,
    private val serviceHolder: MutableProxy<ShareViewFactory> = MutableProxy(
        resolveUserSessionComponent(
            accountService.provideUserComponent(passport.session ?: absentSession),
            ShareViewFactory::class.java
        ),
        ShareViewFactory::class.java
    )
) : PassportGlobalListener(passport), ShareViewFactory {

    /**
     * This is assigned once and never reassigned. It follows user changes because it forwards
     * through serviceHolder, whose value onGlobalPreparing replaces; it does not pin one
     * implementation.
     */
    private val delegate: ShareViewFactory = serviceHolder.createProxy()

    /**
     * oldState is ignored, so only the incoming state decides the new target. For example, a null
     * newState, or one whose session is null, resolves the component for absentSession rather than
     * keeping the previous user's implementation.
     */
    override fun onGlobalPreparing(oldState: UserWithSession?, newState: UserWithSession?) {
        BearLogger.infoTagged("ShareUIServiceProxy", "preparing")
        val newSession = newState?.session ?: absentSession
        // run only scopes provideUserComponent to accountService. The component it returns is then
        // used to look up this user's ShareViewFactory.
        accountService.run {
            val provideUserComponent = provideUserComponent(newSession)
            // Writing value is what retargets both delegate and the direct reads in
            // createIxnoTiaPanel; without it calls keep going to the previous user's
            // implementation.
            serviceHolder.value = resolveUserSessionComponent(provideUserComponent, ShareViewFactory::class.java)
        }
    }

    /**
     * This only logs and defers to PassportGlobalListener. serviceHolder is not cleared here, so
     * it keeps pointing at the last resolved implementation until the next onGlobalPreparing.
     */
    override fun beforeUserDestroy(state: AccountState2) {
        BearLogger.infoTagged("ShareUIServiceProxy", "destroy")
        super.beforeUserDestroy(state)
    }

    /**
     * Each forwarding method below passes its arguments in the order they are declared. Changing a
     * ShareViewFactory signature therefore means updating both the parameter list and the delegate
     * call.
     */
    override fun openSharePage(context: Context, shareOptions: ShareViewFactory.ShareOptions, extraParams: java.util.HashMap<String, java.io.Serializable>, fragment: Fragment) =
            delegate.openSharePage(context, shareOptions, extraParams, fragment)

    /**
     * The provider comes from whichever implementation is current at call time. A provider
     * obtained before a user change still belongs to the previous user's implementation and is not
     * retargeted.
     */
    override fun getShareConfig(): ShareItemProvider = delegate.getShareConfig()

    /**
     * This reads serviceHolder.value at call time instead of using delegate. Both paths reach the
     * implementation set by the latest onGlobalPreparing.
     */
    override fun createIxnoTiaPanel(shareParams: ShareParams, icon: Bundle, listener: ShareDialogListener, shareDocInfo: ShareDocInfo): DialogFragment =
            serviceHolder.value.createIxnoTiaPanel(shareParams, icon, listener, shareDocInfo)

    /**
     * The return type is inferred from the delegate call, so it follows whatever ShareViewFactory
     * declares for this method.
     */
    override fun createSharePanelDialog(shareParams: ShareParams, icon: Bundle, listener: ShareDialogListener) =
            delegate.createSharePanelDialog(shareParams, icon, listener)

    /**
     * A null result from the implementation reaches the caller unchanged; no fallback dialog is
     * built here.
     */
    override fun createShareDialog(shareParams: ShareParams): DialogFragment? =
            delegate.createShareDialog(shareParams)

    /**
     * The activity and document values go straight to the current user's implementation, and this
     * layer does no checks on them.
     */
    override fun createTransferDialog(
        activity: FragmentActivity,
        docToken: String,
        docType: Int,
        meta: DocMetaInfo,
        note: String,
        folderToken: String,
        doubleConfirm: Boolean
    ): DialogFragment? = delegate.createTransferDialog(activity, docToken, docType, meta, note, folderToken, doubleConfirm)

    /**
     * Unlike the DialogFragment factories, this returns a nullable UDDialog, passed through as the
     * implementation returns it.
     */
    override fun createUnshareDialog(activity: Context, docToken: String): UDDialog? = delegate.createUnshareDialog(activity, docToken)

    /**
     * fragment may be null and is forwarded as given. The inferred return type mirrors the
     * interface.
     */
    override fun showTransferApply(context: Context, info: TransferApplyInfo, fragment: Fragment?, isAdminUser: Boolean) =
            delegate.showTransferApply(context, info, fragment, isAdminUser)

    /**
     * This takes the same leading arguments as createTransferDialog plus callback and isAdminUser,
     * all forwarded by position.
     */
    override fun createEmailShareDialog(
        activity: FragmentActivity,
        docToken: String,
        docType: Int,
        meta: DocMetaInfo,
        note: String,
        folderToken: String,
        doubleConfirm: Boolean,
        callback: Fragment,
        isAdminUser: Boolean
    ): DialogFragment? = delegate.createEmailShareDialog(activity, docToken, docType, meta, note, folderToken, doubleConfirm, callback, isAdminUser)

    /**
     * The view is built by the implementation of the user active at call time. A view created
     * before a user change is not rebuilt when the target switches.
     */
    override fun createPermissionView(
        context: Context,
        shareParams: ShareParams,
        isImage: Boolean,
        isFolder: Boolean,
        sharePackage221: Boolean
    ): View = delegate.createPermissionView(context, shareParams, isImage, isFolder, sharePackage221)

    override fun createHeaderView(context: Context, shareParams: ShareParams): View = delegate.createHeaderView(context, shareParams)

    /**
     * The footer may be null, and callers must handle that because no default view is supplied
     * here.
     */
    override fun createFooterView(context: Context, isAdminUser: Boolean): View? = delegate.createFooterView(context, isAdminUser)

    /**
     * Several neighbouring parameters are Strings or Booleans, so swapping two in the delegate
     * call would still compile. Keep the declared order when editing.
     */
    override fun createMemberListView(
        activity: FragmentActivity,
        type: Int,
        currentUser: String,
        docToken: String,
        adminId: String,
        callback: FolderVersion,
        isDocument: Boolean,
        shouldHide: Boolean,
        stub: Fragment
    ): View = delegate.createMemberListView(activity, type, currentUser, docToken, adminId, callback, isDocument, shouldHide, stub)

    /**
     * docToken is typed Boolean here and forwarded as such, exactly as the interface declares it.
     */
    override fun createAccessDialog(activity: FragmentActivity, docToken: Boolean, docType: Int): DialogFragment? =
            delegate.createAccessDialog(activity, docToken, docType)

    override fun showCopyLinkDialog(activity: Context, title: String, type: Int, message: String, stub: Fragment) =
            delegate.showCopyLinkDialog(activity, title, type, message, stub)

    /**
     * Both ArrayList<UserInfo> arguments are passed as the same list references. Any changes the
     * implementation makes to them are visible to the caller.
     */
    override fun showCollaboratorDialog(
        context: FragmentActivity,
        url: String,
        permission: String,
        title: String,
        role: String,
        hasRas: Boolean,
        selectedIds: ArrayList<UserInfo>,
        callResult: ArrayList<UserInfo>
    ) = delegate.showCollaboratorDialog(context, url, permission, title, role, hasRas, selectedIds, callResult)

    /**
     * Three adjacent ArrayList<UserInfo> parameters share a type, so only their position
     * distinguishes them in the delegate call.
     */
    override fun showTransferSelection(
        context: FragmentActivity,
        candidates: Fragment,
        doubleConfirm: String,
        folderToken: String,
        convertedClass: ArrayList<UserInfo>,
        docType: ArrayList<UserInfo>,
        ownerPermission: ArrayList<UserInfo>,
        callback: ShareViewFactory.ShareJsCallback
    ) = delegate.showTransferSelection(context, candidates, doubleConfirm, folderToken, convertedClass, docType, ownerPermission, callback)

    /**
     * Both OnClickListener parameters, positiveText and negativeText may be null. They are
     * forwarded without any defaults being filled in here.
     */
    override fun showConfirmDialog(
        context: Context,
        docToken: Int,
        docType: String,
        message: String,
        hasShareFolder: Boolean,
        shouldHide: Boolean,
        dialogTitle: String,
        permission: DialogInterface.OnClickListener?,
        shareToCopyDialog: DialogInterface.OnClickListener?,
        positiveText: Int?,
        negativeText: String?
    ) = delegate.showConfirmDialog(context, docToken, docType, message, hasShareFolder, shouldHide, dialogTitle, permission, shareToCopyDialog, positiveText, negativeText)

    /**
     * folderVersion is an Int here and is forwarded positionally with the other arguments.
     */
    override fun showRemoveConfirm(
        activity: FragmentActivity,
        docToken: String,
        folderVersion: Int,
        roleId: String,
        message: String,
        title: String
    ) = delegate.showRemoveConfirm(activity, docToken, folderVersion, roleId, message, title)

    /**
     * Binding happens on the implementation current at call time. After a user change, the binding
     * stays with the earlier implementation unless this is called again.
     */
    override fun bindCallback(params: AdjustExternalParams) = delegate.bindCallback(params)

    /**
     * This forwards to the current implementation, and the inferred return type follows the
     * interface.
     */
    override fun bindPanelState(
        activity: ShareTarget2,
        token: SharePanelState,
        shareParams: IxnoTiaParams
    ) = delegate.bindPanelState(activity, token, shareParams)

    override fun createLinkView(context: Context, isDocument: Boolean, title: String, advanceMode: Boolean): View =
            delegate.createLinkView(context, isDocument, title, advanceMode)

    /**
     * This method has fourteen arguments, seven of them consecutive Booleans. The delegate call
     * lists them in declared order across two lines, and a reordering among same-typed neighbours
     * would compile silently.
     */
    override fun createRoleListView(
        activity: FragmentActivity,
        data: Fragment,
        docToken: Int,
        docType: String,
        docOwnerLastModifyTime: String,
        adminId: String,
        tenantId: Boolean,
        hideSdk: Boolean,
        isDocument: Boolean,
        type: Boolean,
        externalTenant: Boolean,
        isForceHasPermission: Boolean,
        enableRemoveAll: Boolean,
        partialRoleIds: ArrayList<RenvilixShareRoleMember>
    ): View = delegate.createRoleListView(activity, data, docToken, docType, docOwnerLastModifyTime, adminId, tenantId,
            hideSdk, isDocument, type, externalTenant, isForceHasPermission, enableRemoveAll, partialRoleIds)

    /**
     * This matches showApprovalDialogActivity except that the host is a Fragment rather than a
     * FragmentActivity. Keep the two in step when either signature changes.
     */
    override fun showApprovalDialog(
        context: Fragment,
        requestCode: Int,
        positiveCallback: DialogInterface.OnClickListener,
        negativeCallback: DialogInterface.OnClickListener,
        meta: SecretApprovalInstanceModel,
        type: SecretApprovalDefModel,
        result: SecretLevel,
        defaultValue: SecretLevel
    ) = delegate.showApprovalDialog(context, requestCode, positiveCallback, negativeCallback, meta, type, result, defaultValue)

    override fun showApprovalDialogActivity(
        context: FragmentActivity,
        requestCode: Int,
        positiveCallback: DialogInterface.OnClickListener,
        negativeCallback: DialogInterface.OnClickListener,
        meta: SecretApprovalInstanceModel,
        type: SecretApprovalDefModel,
        result: SecretLevel,
        defaultValue: SecretLevel
    ) = delegate.showApprovalDialogActivity(context, requestCode, positiveCallback, negativeCallback, meta, type, result, defaultValue)

    /**
     * Two SecretLevel parameters sit apart (callback and expectDocInfo), and foldDocInfo is passed
     * as the same Map reference.
     */
    override fun showSecretLevelDialog(
        context: FragmentActivity,
        defaultValue: String,
        docToken: Int,
        docType: String,
        ownerId: String,
        folderCurrentLevel: Int,
        expectTitle: String,
        unfoldTitle: String,
        callback: SecretLevel,
        copyLevel: SecretApprovalDefModel,
        foldDocInfo: Map<String, Serializable>,
        expectDocInfo: SecretLevel
    ) = delegate.showSecretLevelDialog(
        context, defaultValue,
        docToken, docType, ownerId, folderCurrentLevel, expectTitle, unfoldTitle, callback, copyLevel, foldDocInfo, expectDocInfo
    )

    /**
     * Both trailing arguments are Ints and are forwarded by position.
     */
    override fun showPermissionTip(context: Context, title: String, buttonTitle: Int, partialRoleId: Int) =
            delegate.showPermissionTip(context, title, buttonTitle, partialRoleId)

    /**
     * activity may be null and is forwarded unchanged, so null handling is left to the
     * implementation.
     */
    override fun showFolderShareDialog(
        activity: Context?,
        type: Int,
        name: String,
        hasShareFolder: Boolean,
        isCurrent: Boolean,
        isSubFolder: Boolean,
        isPermissionChange: Boolean,
        isAddNewMember: Boolean,
        callback: CompleteCallback,
        sharePackage: String,
        context: Boolean,
        clickDocToken: Boolean
    ) = delegate.showFolderShareDialog(
        activity, type,
        name, hasShareFolder, isCurrent, isSubFolder, isPermissionChange, isAddNewMember, callback, sharePackage, context, clickDocToken
    )

    /**
     * This forwards the Activity and message text; the toast is shown by the current
     * implementation, not here.
     */
    override fun showErrorToast(activity: Activity, secretDocPermissionManageAuthority: String) =
            delegate.showErrorToast(activity, secretDocPermissionManageAuthority)

    /**
     * This builds the content view through the implementation current at call time.
     */
    override fun createShareContentView(context: Context, shareParams: ShareParams): View =
            delegate.createShareContentView(context, shareParams)

    /**
     * The three trailing String and Int values are forwarded by position without inspection.
     */
    override fun showPasswordDialog(activity: FragmentActivity, type: String, docType: Int, docToken: String, ref1: String) =
            delegate.showPasswordDialog(activity, type, docType, docToken, ref1)

    /**
     * This is the Fragment-hosted counterpart of showSecretLevelDialog, with the same arguments in
     * the same order after the host.
     */
    override fun showSecretLevelFragment(
        context: Fragment,
        defaultValue: String,
        docToken: Int,
        docType: String,
        ownerId: String,
        folderCurrentLevel: Int,
        expectTitle: String,
        unfoldTitle: String,
        callback: SecretLevel,
        copyLevel: SecretApprovalDefModel,
        foldDocInfo: Map<String, Serializable>,
        expectDocInfo: SecretLevel
    ) = delegate.showSecretLevelFragment(
        context, defaultValue,
        docToken, docType, ownerId, folderCurrentLevel, expectTitle, unfoldTitle, callback, copyLevel, foldDocInfo, expectDocInfo
    )

    companion object
}
