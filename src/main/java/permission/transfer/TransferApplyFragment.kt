/*
 * Lets the current user ask the owner of a document or folder to hand over ownership, from a
 * bottom-anchored dialog fragment. onCreate reads the TransferApplyInfo argument, builds the
 * executor and may start an eligibility query that sets isToSpace; initViews then wires the
 * permission option list, the permission picker and the folder checkbox into the fields
 * keepPermission, permType and folderChecked. The done button runs doTransfer, whose check result
 * chooses between a direct transfer confirmation (showFolderDialog or showCheckDialog) and a
 * request dialog that sends an approval request with a note. Every Rx subscription is collected in
 * one CompositeDisposable that is cleared in onDestroy.
 */
package permission.transfer

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.docs.icon2.ContainerInfo
import app.docs2.DocTypeUtil
import app.lifecycle.LifecycleState
import app.lifecycle15.MorePanelFragment
import app.lifecycle15.MorePanelViewModel
import app.net.error.ErrorCodeChecker
import com.bytedance.ee.bear.bizwidget.dialogfragment.antiscreenshots.AntiScreenshotsFragment
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.routeDialogFragment
import com.bytedance.ee.bear.content.common.morepanel.CommonMorePanelData
import com.bytedance.ee.bear.content.common.morepanel.CommonMorePanelItemData
import com.bytedance.ee.bear.contract.AccountManager
import com.bytedance.ee.bear.contract.ConnectionServiceImpl
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.facade.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyInfo
import com.bytedance.ee.bear.middleground.permission.transfer.executor.OwnerTransferApplyExecutor
import com.bytedance.ee.bear.widgets.BaseTitleBar
import com.bytedance.ee.bear.widgets.dialog.BearUDDialogBuilder
import com.bytedance.ee.util.ui.ScreenUtils
import com.norriren.component.universe_design.button.UDButton
import com.norriren.component.universe_design.checkbox.UDCheckBox
import com.norriren.component.universe_design.color.UDColorUtils
import com.norriren.component.universe_design.edittext.UDEditText
import com.norriren.component.universe_design.image.UDAvatar
import com.ss.android.lark.docs.icon.entity.IconShape
import com.ss.android.lark.larkicon.IconScene
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.utils.findActivity
import com.obralix.lark.component.navroute.rallavo.RallavoNavOptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import docs.offline.DocumentService
import watermark.WatermarkController
import docs.icon.MineTiaCenter
import settings.SharePermissionModule
import search.dialog.SearchDialogBuilder
import view.ApiProxy
import permission.transfer.TransferOwnerHelper.buildOwnerTransferConfirm
import permission.transfer.TransferOwnerHelper.buildTransferConfirm
import permission.transfer.TransferOwnerHelper.getOptions
import permission.transfer.TransferOwnerHelper.handleFolderTransferError
import permission.transfer.TransferOwnerHelper.handleTransferError
import permission.transfer.TransferOwnerHelper.isTransferAllowed

/**
 * The state fields below are written by view callbacks and async results, and are read only when a
 * request is sent, so what gets sent is whatever they hold at the moment of the click.
 */
class TransferApplyFragment : AntiScreenshotsFragment() {

    /**
     * Held so the option list can be bound; it is created in initViews.
     */
    private var adapter: TransferApplyAdapter? = null
    /**
     * False until the eligibility query in queryApprovalState reports true. It switches the
     * wording in buildDescription and in both confirm dialogs. If the query is skipped or fails,
     * it stays false.
     */
    private var isToSpace = false
    /**
     * Only changed when info.type is 0, by the folder row or its checkbox. It is sent with
     * applyTransfer and transferSpaceCollaborator.
     */
    private var folderChecked = false
    /**
     * Overwritten by the savePermission of whichever adapter option is selected, and passed to
     * every transfer or apply call.
     */
    private var keepPermission = true

    private var info = TransferApplyInfo()
        set(info) {
            field = info
        }
    /**
     * Created in onCreate before loadApprovalStatus runs. Every call site uses a safe call, so a
     * null executor means no request and no subscription.
     */
    private var executor: OwnerTransferApplyExecutor? = null
    /**
     * Created in onCreate and cleared in onDestroy, so a pending request's callbacks do not run
     * after the fragment is destroyed.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Matches the panel labels in showPermissionPicker: 1 maps to can view, 2 to can edit, 3 to
     * full access. showPermissionPicker may rewrite it when the current value is not offered.
     */
    private var permType = 3 // full_access
    /**
     * Updated on every keystroke in the request dialog. onSubmit sends this value rather than the
     * text passed to it.
     */
    private var requesterNote: CharSequence = ""

    /**
     * Despite its name, it only attaches a text watermark keyed by the document token and type to
     * this fragment's dialog. It is called from initViews.
     */
    private fun reportPageShow() {
        val watermarkController = KoinJavaComponent.get<WatermarkController>(WatermarkController::class.java)
        watermarkController.attachDialogTextWatermark(info.token, info.type, dialog)
    }

    /**
     * First step of the done button. It shows a loading toast, asks the executor whether a direct
     * transfer is possible, and always cancels the loading toast before picking the next dialog.
     */
    private fun doTransfer() {
        Toast.showLoading(context, context?.getString(R.string.Doc_Facade_Loading))
        val subscribe: Disposable? = executor?.checkTransfer(info.token, info.type, info.ownerId)?.subscribe({
            Toast.cancelLoading()
            showConfirmDialog()
        }, { throwable ->
            Toast.cancelLoading()
            // Only error code 10053 leads to the approval request dialog. Success, and any other
            // error, fall through to the direct confirm dialog, which then reports its own errors.
            if (ErrorCodeChecker.hasErrorCode(throwable, 10053)) {
                showRequestDialog()
            } else {
                showConfirmDialog()
            }
        })
        // The subscription is null when the executor is null, so nothing is tracked in that case.
        if (subscribe != null) {
            disposables?.add(subscribe)
        }
    }

    /**
     * Builds the body text for the request dialog from two formatted strings joined with no
     * separator. For example, type 0 with isToSpace false gives the ConfirmDialog text with the
     * owner name, followed by the lose-owner text with the folder type name. It returns an empty
     * string when the fragment has no context.
     */
    private fun buildDescription(): String {
        val context = context ?: return ""
        return when(info.type) {
            0 -> {
                val b = if (isToSpace) {
                    UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_FolderToSpace_Descrip, "username", info.ownerName)
                } else {
                    UIHelper.mustacheFormat(R.string.CreationMobile_ECM_Transfer_ConfirmDialog, "username", info.ownerName)
                }
                b + UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_LoseDocOwnerUponApproval_Descrip
                    , "doc_type", context.getString(R.string.Doc_List_TypeSimpleNameFolder))
            }
            // Type 28 ignores isToSpace and uses the collaborators placeholder instead of
            // username.
            28 -> {
                UIHelper.mustacheFormat(R.string.LarkCCM_Docs_CalveTor_OwnershipTransfer_Toast, "collaborators", info.ownerName) +
                        UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_LoseDocOwnerUponApproval_Descrip
                            , "doc_type", context.getString(R.string.CreationMobile_Minutes_name))
            }
            else -> {
                val b = if (isToSpace) {
                    UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_DocsToSpace_Descrip, "username", info.ownerName)
                } else {
                    UIHelper.mustacheFormat(R.string.CreationMobile_ECM_Transfer_DocContent, "username", info.ownerName)
                }
                // For other types, the doc_type placeholder becomes the app name for app types and
                // the generic doc name for everything else.
                val docType = if (DocTypeUtil.isAppType(info.type)) {
                    context.getString(R.string.LarkCCM_Common_app_Variable)
                } else {
                    context.getString(R.string.Doc_List_TypeSimpleNameDoc)
                }
               b + UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_LoseDocOwnerUponApproval_Descrip
                    , "doc_type", docType)
            }
        }
    }

    /**
     * The eligibility query is skipped for type 28 and when the transfer check feature is off. In
     * both cases isToSpace keeps its default of false.
     */
    private fun loadApprovalStatus() {
        if (info.type == 28) return
        if (!PermissionFeatureUtils.isTransferCheckEnabled()) {
            return
        }
        queryApprovalState()
    }

    private fun queryApprovalState() {
        val user = KoinJavaComponent.get<AccountManager>(AccountManager::class.java).getAccount()
        // The current account's uid is preferred, and info.ownerId is used only when that uid is
        // empty. For example, if the uid is empty and ownerId is set, ownerId is sent.
        val ownerId = if (!TextUtils.isEmpty(user.uid)) {
            user.uid
        } else {
            info.ownerId
        }

        // The Boolean result is written to isToSpace. An error is only logged, so isToSpace keeps
        // its previous value and the dialogs show the non-space wording.
        val subscribe = executor?.checkTransferEligibility(info.token, info.type, ownerId)?.subscribe(object : Consumer<Boolean> {
            override fun accept(isToSpace: Boolean) {
                this@TransferApplyFragment.isToSpace = isToSpace
            }
        }, Consumer<Throwable> { throwable ->
            BearLogger.errorTagged("TransferApplyFragment", "fetchPresenterFolder error $throwable")
        })
        if (subscribe != null) {
            disposables?.add(subscribe)
        }
    }

    /**
     * Direct confirmation for every type except 0. The Transfer button sends the transfer with the
     * current permType and keepPermission. Cancel does nothing, and tapping outside does not close
     * the dialog.
     */
    private fun showCheckDialog() {
        val context = context ?: return
        val transferOwnerConfirm = buildOwnerTransferConfirm(context, info.type, info.ownerName, isToSpace, info.isWiki)
        BearUDDialogBuilder(context)
                .titleText(transferOwnerConfirm.first)
                .messageText(transferOwnerConfirm.second)
                .addActionButtonRes(R.id.ud_dialog_btn_secondary, R.string.Doc_Facade_Cancel, DialogInterface.OnClickListener { _, _ -> })
                .addActionButtonRes(R.id.ud_dialog_btn_primary, R.string.Doc_Share_Transfer, { _, _ ->
                    Toast.showLoading(context, context.getString(R.string.Doc_Facade_Loading))
                    // On success it refreshes the shared permission presenter for this token
                    // before dismissing, so other screens see the new owner. The error path goes
                    // through handleError, which cancels the loading toast.
                    val subscribe = executor?.transferMembers(info.token, info.type, info.ownerId, permType, keepPermission)?.subscribe({
                        Toast.cancelLoading()
                        Toast.showSuccessText(context, R.string.LarkCCM_Perm_ChangeOwnerSucceed_Toast)
                        val sharePresenter = KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java).sharePresenter
                        sharePresenter.refreshPermission(info.token)
                        dismissAllowingStateLoss()
                    }, {
                        throwable ->
                        BearLogger.errorTagged("TransferApplyFragment", "showCheckDialog error $throwable")
                        handleError(throwable)
                    })
                    if (subscribe != null) {
                        disposables?.add(subscribe)
                    }
                })
                .canceledOnTouchOutside(false)
                .build().show()
    }

    /**
     * Asks the owner to approve the transfer. The title and body show the owner name and the
     * buildDescription text, and the primary action submits the request.
     */
    private fun showRequestDialog() {
        val context = context ?: return
        val title = UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_ToUser_Title, "username", info.ownerName)
        val submitListener = object : SearchDialogBuilder.TextSubmitListener {
            override fun onSubmit(text: String) {
                Toast.showLoading(context, context.getString(R.string.Doc_Facade_Loading))

                // The note comes from requesterNote, which the input listener keeps current; the
                // text argument of onSubmit is not used.
                val subscribe = executor?.applyTransfer(info.token, info.type, info.ownerId, keepPermission, permType, folderChecked, requesterNote.toString())
                        ?.subscribe({
                            Toast.cancelLoading()
                            Toast.showText(context, R.string.LarkCCM_Docs_TransferOwnerRequest_RequestSent_Toast)
                            dismissAllowingStateLoss()
                        }, {
                            throwable ->
                            Toast.cancelLoading()
                            BearLogger.errorTagged("TransferApplyFragment", "showDoubleCheckerDialog error $throwable")
                            // HTTP 429 is treated as a repeated request and shows a dedicated
                            // toast. Every other failure is routed through handleError.
                            if (throwable is NetService.HttpErrorException && throwable.code == 429) {
                                Toast.showText(context, R.string.LarkCCM_Docs_TransferOwnerRequest_Repetitive_Toast)
                            } else {
                                handleError(throwable)
                            }
                        })
                if (subscribe != null) {
                    disposables?.add(subscribe)
                }
            }
        }

        // The dialog cannot be cancelled by back or by tapping outside, and the typed text is kept
        // on dismiss. The dialog closes after an action.
        val dialogBuilder = SearchDialogBuilder(context).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            setClearOnDismiss(false)
            setTitle(context.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_RequesterNotes_Placeholder))
            title(title)
            message(context.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_ApprovalNeeded_Descrip))
            // Sets the buildDescription text. isToSpace is read now, so it reflects the
            // eligibility result only if that has already arrived.
            setMessage(buildDescription())
            titleGravity(Gravity.CENTER)
            messageGravity(Gravity.START)
            setNegativeButtonRes(Int.MAX_VALUE)
            setDismissOnAction(true)
            setInputListener(object : SearchDialogBuilder.InputChangeListener {
                override fun onInputChanged(text: CharSequence, editText: UDEditText) {
                    // Falls back to an empty string so requesterNote is never null.
                    requesterNote = text ?: ""
                }
            })
            setShowSearchIcon(false)
            addPrimaryAction(context.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_SendRequest_Button))
            addSecondaryActionRes(R.string.Doc_Facade_Cancel)
            setSubmitListener(submitListener)
        }
        // The edit text is adjusted only after show(), and safe calls skip it if it is null. It
        // gets a height of 86 dp and multi-line input, and focus is cleared so the keyboard does
        // not open at once.
        dialogBuilder.show()
        val editText = dialogBuilder.editText
        val layoutParams: ViewGroup.LayoutParams? = editText?.layoutParams
        layoutParams?.height = ScreenUtils.dp2px(86)
        editText?.clearFocus()
        editText?.gravity = Gravity.TOP // placeholder 在顶部
        editText?.setSingleLine(false)
        editText?.layoutParams = layoutParams
    }

    /**
     * Direct confirmation for type 0, using wording that depends on isToSpace. Transfer sends
     * folderChecked together with keepPermission and permType.
     */
    private fun showFolderDialog() {
        val context = context ?: return
        val transferConfirm = buildTransferConfirm(context, info.ownerName, isToSpace)
        val onClickListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                Toast.showLoading(context, context.getString(R.string.Doc_Facade_Loading))
                // The argument order differs from the other executor calls: ownerId comes before
                // token.
                val subscribe: Disposable? = executor?.transferSpaceCollaborator(info.ownerId, info.token, folderChecked, keepPermission, permType)
                        ?.subscribe({
                                    Toast.cancelLoading()
                                    Toast.showSuccessText(context, R.string.LarkCCM_Perm_ChangeOwnerSucceed_Toast)
                                    val sharePresenter = KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java).sharePresenter
                                    sharePresenter.refreshPermission(info.token)
                                    dismissAllowingStateLoss()
                                }, {
                            throwable ->
                            BearLogger.errorTagged("TransferApplyFragment", "showFolderDialog error $throwable")
                            // Folder errors use a separate handler that also receives the owner
                            // id. Unlike handleError, this path does not cancel the loading toast
                            // itself.
                            handleFolderTransferError(throwable, context, info.ownerName, info.ownerId)
                        })
                if (subscribe != null) {
                    disposables?.add(subscribe)
                }
            }
        }
        BearUDDialogBuilder(context)
                .titleText(transferConfirm.first)
                .titleBold(true)
                .titleTextGravity(Gravity.CENTER)
                .messageText(transferConfirm.second)
                .messageTextGravity(Gravity.START)
                .addActionButtonRes(R.id.ud_dialog_btn_primary, R.string.Doc_Share_Transfer, onClickListener)
                .addActionButtonRes(R.id.ud_dialog_btn_secondary, R.string.CreationMobile_Docs_Cancel_Button, null)
                .build().show()
    }

    /**
     * Runs after the check in doTransfer and routes type 0 to the folder dialog and all other
     * types to the member transfer dialog.
     */
    private fun showConfirmDialog() {
        if (info.type == 0) {
            showFolderDialog()
        } else {
            showCheckDialog()
        }
    }

    /**
     * clear() disposes every tracked request so none of their callbacks touch this fragment later.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables?.clear()
    }

    /**
     * Styles the dialog window as a full-width sheet anchored at the bottom, with a light dim and
     * a transparent background. It returns early when there is no dialog window.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val attr = window.attributes
        attr.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            window.attributes = this
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            window.setDimAmount(0.2f)
            // 设置进出场动画
            window.setWindowAnimations(R.style.ActionSheetAnimation)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, info: TransferApplyInfo, parentFragment: Fragment?, dismissOnRefresh: Boolean) {
            val fragment = TransferApplyFragment()
            val activity = context.findActivity()
            fragment.arguments = Bundle().apply {
                putSerializable("extra_info", info)
            }
            // Shown as an ordinary dialog when the parent is not in Rallavo, or when routing it as
            // a half-float destination returns false; a context with no FragmentActivity shows
            // nothing.
            if (activity is FragmentActivity && (!RallavoHelper.isInRallavo(parentFragment) || !fragment.routeDialogFragment(parentFragment, RallavoNavOptions.DestinationStyle.HALF_FLOAT, dismissOnRefresh))) {
                fragment.show(activity.supportFragmentManager, "TransferApplyFragment")
            }
        }
    }


    /**
     * Cancels the loading toast before the context check, so the toast is cleared even when the
     * fragment is detached. The error is then reported with the owner name.
     */
    private fun handleError(throwable: Throwable) {
        Toast.cancelLoading()
        val context = context ?: return
        handleTransferError(info.ownerName, throwable, context)
    }

    /**
     * If the owner id is empty or the network is down when the view is built, the done button gets
     * neither the blue background nor a click listener.
     */
    private fun setupDoneButton(view: View) {
        // setup done button
        val connectionState = ConnectionServiceImpl.getInstance().networkState.isConnected()
        if (TextUtils.isEmpty(info.ownerId) || !connectionState) {
            return
        }
        val context = context ?: return
        val doneBtn = view.findViewById<UDButton>(R.id.doneBtn)
        doneBtn?.setBackgroundColor(UDColorUtils.getColor(context, R.color.ud_button_blue_bg))
        doneBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Connectivity and the owner id are checked again on each click, because both may
                // have changed since setup.
                if (ConnectionServiceImpl.getInstance().networkState.isConnected()) {
                    // 监听是否有权限，没有的话跳出对话框
                    if (TextUtils.isEmpty(info.ownerId)) {
                        // owner 还没找到
                        return
                    }
                    doTransfer()
                } else {
                    Toast.showFailureText(context, R.string.Doc_Facade_NetworkInterrutedRetry)
                }
            }
        })
    }

    /**
     * Binds the header, the option list and, for type 0, the folder checkbox row. It also attaches
     * the watermark and sets up the done button.
     */
    private fun initViews(view: View) {
        val titleBar = view.findViewById<BaseTitleBar>(R.id.titleBar)
        val selectedDocName = view.findViewById<TextView>(R.id.selected_doc_name)
        val selectedDocAvatar = view.findViewById<UDAvatar>(R.id.selected_doc_avatar)
        val transferName = view.findViewById<TextView>(R.id.transfer_name)
        val transferDocRoot = view.findViewById<LinearLayout>(R.id.transfer_doc_root)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val divider = view.findViewById<View>(R.id.divider)
        val transferFolderRoot = view.findViewById<LinearLayout>(R.id.transfer_folder_root)
        val folderCheckBox = view.findViewById<UDCheckBox>(R.id.folder_check_box)

        titleBar?.setLeftClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Uses the same owner-name title as the request dialog.
        val title = UIHelper.mustacheFormat(R.string.LarkCCM_Docs_TransferOwnerRequest_ToUser_Title, "username", info.ownerName)
        titleBar?.setTitle(title)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        adapter = TransferApplyAdapter().apply {
            // The list content comes from getOptions. A selection only updates keepPermission, and
            // the binder's text view opens the permission picker.
            setNewData(getOptions(context))
            setListener(object : PermissionOptionBinder {
                override fun onSelected(option: PermissionOption) {
                    keepPermission = option.savePermission
                }

                override fun bindView(view: TextView) {
                    showPermissionPicker(view)
                }
            })
        }
        recyclerView.adapter = adapter
        reportPageShow()
        setupDoneButton(view)

        // When showDocTile is false, the document name row and the document header are hidden, and
        // the icon is not loaded.
        if (info.showDocTile) {
            if (!TextUtils.isEmpty(info.title)) {
                selectedDocName?.text = info.title
            } else {
                // Falls back to the document service's default name for this type when the title
                // is empty.
                selectedDocName?.text = KoinJavaComponent.get<DocumentService>(DocumentService::class.java)
                        .getDocumentDefaultName(activity, info.type)
            }

            // A local resource icon is used only when there is no icon URL and icon is not -1.
            // Otherwise the icon is loaded remotely.
            if (TextUtils.isEmpty(info.iconUrl) && info.icon != -1) {
                selectedDocAvatar?.setImageResource(info.icon)
            } else {
                val containerInfo = ContainerInfo(false, info.isShareFolder)
                containerInfo.scene = IconScene.DOCUMENT

                // App types load their icon by token and type, and all other types load it by icon
                // URL.
                if (DocTypeUtil.isAppType(info.type)) {
                    MineTiaCenter.loadDocumentIcon(selectedDocAvatar!!,
                            info.token,
                            info.type,
                            IconShape.SQUARE,
                            containerInfo)
                } else {
                    MineTiaCenter.loadDocumentIconByUrl(selectedDocAvatar!!,
                            info.iconUrl,
                            IconShape.SQUARE,
                            containerInfo)
                }
            }
        } else {
            transferName?.visibility = View.GONE
            transferDocRoot?.visibility = View.GONE
        }

        // The divider shows only when both the document header and the folder row are visible.
        divider?.visibility = if (info.showDocTile && info.type == 0)
            View.VISIBLE else View.GONE

        // Only type 0 shows the folder checkbox row and its section title.
        if (info.type == 0) {
            transferName?.text = context?.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_SelectedFolder_Title) ?: ""
            transferName?.visibility = View.VISIBLE
            transferFolderRoot?.visibility = View.VISIBLE
            // Tapping the row flips the checkbox and writes the same new value into folderChecked.
            // If the checkbox listener also fires, it writes that same value.
            transferFolderRoot.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    val isChecked = folderCheckBox.isChecked
                    folderCheckBox.isChecked = !isChecked
                    folderChecked = !isChecked
                }
            })
            folderCheckBox?.setOnCheckedChangeListener(object : UDCheckBox.c_2 {
                override fun a(checkbox: UDCheckBox, isChecked: Boolean) {
                    folderChecked = isChecked
                }
            })
        }
    }

    /**
     * Maps the label chosen in the panel to permType and to the text shown in the bound TextView.
     * Labels other than 1, 2 and 3 change nothing.
     */
    private fun observePermSelect(b: TextView) {
        val activity = activity ?: return
        val viewModel = ViewModelProvider(activity).get(MorePanelViewModel::class.java)
        val selectData = viewModel?.selectData
        // The observer is bound to the activity's lifecycle and the activity-scoped view model,
        // not to this fragment.
        selectData?.observe(activity, Observer<CommonMorePanelItemData> { data ->
            when (data.label) {
                "1" -> {
                    permType = 1
                    b.text = context?.getString(R.string.LarkCCM_Perm_PermType_CanView) ?: ""
                }
                "2" -> {
                    permType = 2
                    b.text = context?.getString(R.string.LarkCCM_Perm_PermType_CanEdit) ?: ""
                }
                "3" -> {
                    permType = 3
                    b.text = context?.getString(R.string.CreationMobile_Wiki_Permission_FullAccess_Options) ?: ""
                }
            }
        })
    }

    /**
     * Builds the permission panel. Can edit and full access are always offered, and can view is
     * added first only when isTransferAllowed accepts the type.
     */
    fun showPermissionPicker(view: TextView) {
        val context = context ?: return
        val viewPermission = CommonMorePanelItemData().apply {
            label = "1"
            subtitle = context.getString(R.string.LarkCCM_Perm_PermType_CanView)
        }
        val editPermission = CommonMorePanelItemData().apply {
            label = "2"
            subtitle = context.getString(R.string.LarkCCM_Perm_PermType_CanEdit)
        }
        val fullAccess = CommonMorePanelItemData().apply {
            label = "3" // full_access
            subtitle = context.getString(R.string.CreationMobile_Wiki_Permission_FullAccess_Options)
        }
        val transferUsers = arrayListOf(editPermission, fullAccess)
        if (isTransferAllowed(info.type)) {
            transferUsers.add(0, viewPermission)
        }
        // If the current permType is not in the list, the first entry becomes selected and is
        // written back. For example, with permType 1 and view not allowed, edit is chosen, so
        // permType becomes 2 and the text changes to can edit.
        var selectedUser = transferUsers.find { it.label == permType.toString() }
        if (selectedUser == null) {
            selectedUser = transferUsers.firstOrNull()?.apply {
                permType = when(this) {
                    viewPermission -> 1
                    editPermission -> 2
                    fullAccess -> 3
                    else -> 3
                }
                view.setText(this.subtitle)
            }
        }
        // Only the selected entry gets the check icon, its size and its colour.
        selectedUser?.apply {
            checkIconRes = R.drawable.ud_icon_list_check_colorful
            checkIconSize = ScreenUtils.dp2px(20)
            checkIconColor = R.color.primary_content_hover
        }
        val moreData = CommonMorePanelData().apply {
            title = context.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_KeepPerm_Radio)
            items = transferUsers
        }
        val bundle = Bundle()
        val panelData = moreData
        bundle.putParcelable("panel_data", panelData)
        // The panel receives the data under panel_data. The selection observer is registered right
        // after the panel is shown.
        LifecycleState.showPanel(activity, MorePanelFragment::class.java, bundle)
        observePermSelect(view)
    }
    /**
     * Runs before the view exists. A missing argument keeps the default info, and an argument of
     * another type is replaced with a fresh TransferApplyInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = arguments?.getSerializable("extra_info")
        info?.let {
            this.info = it as? TransferApplyInfo ?: TransferApplyInfo()
        }
        // The disposables and the executor must exist before loadApprovalStatus, because it
        // subscribes through both.
        disposables = CompositeDisposable()
        val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
        executor = OwnerTransferApplyExecutor(netService)
        loadApprovalStatus()
    }
    /**
     * Views are bound only after the layout is inflated, and by then info has been filled in
     * onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * Inflates transfer_apply_fragment through ApiProxy without attaching it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ApiProxy.inflateView(inflater, R.layout.transfer_apply_fragment, container, false)
    }
}
