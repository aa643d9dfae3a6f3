/*
 * Builds the wiki pickers' dialogs and toasts. These cover loading, success with an open button,
 * confirmations, errors and requests to an approver to move a node. Each builder gives up quietly,
 * returning null, when the context is missing or the activity is finishing. A single loading
 * dialog and the last apply-move request are held as fields, and showTips is the shared base for
 * the two-button confirmations.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.move.ApplyMoveViewModel
import com.bytedance.ee.bear.list.move.ApplyState
import com.bytedance.ee.bear.list.move.api.MoveApi
import io.reactivex.disposables.Disposable
import org.koin.java.KoinJavaComponent
import scheduler.Schedulers2
import com.ss.android.lark.R

/**
 * The wiki pickers' dialogs: a finished action, with a button that opens its result.
 */
class WikiDialogs {
    /**
     * Only one loading dialog is tracked. showLoadingDialog replaces it and dismissLoading clears
     * it.
     */
    private var loading: AlertDialog? = null

    /** A failure message over [activity] (a plain toast without one). */
    fun showErrorToast(activity: Activity?, text: CharSequence, duration: Int) {
        // A null activity falls back to the application context. With neither available, nothing
        // is shown.
        val context = activity ?: app.runtime2.AppContextHolder.application ?: return
        Toast.showFailureText(context, text, duration)
    }

    /** A loading dialog with [text], until [dismissLoading]. */
    fun showLoadingDialog(context: Context?, text: CharSequence) {
        // Any earlier loading dialog is closed first, so a second call cannot leave one behind on
        // screen.
        dismissLoading()
        // Nothing is shown over a finishing activity, but the old dialog has still been dismissed.
        if (context == null || (context is Activity && context.isFinishing)) return
        loading = AlertDialog.Builder(context).setMessage(text).setCancelable(false).show()
    }

    fun dismissLoading() {
        // Dismissing a dialog that is not showing is skipped. The field is cleared in either case.
        loading?.takeIf { it.isShowing }?.dismiss()
        loading = null
    }

    /** Shows [text] with an open button, whose tap goes to [openListener]. */
    fun showActionSuccessDialog(activity: Activity, text: CharSequence, openListener: View.OnClickListener): AlertDialog? {
        // Returns null for a finishing activity, so callers must allow for no dialog.
        if (activity.isFinishing) return null
        val dialog = AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(R.string.CreationMobile_Doc_Facade_MakeCopySucceed_open_btn, null)
            .setNegativeButton(R.string.Doc_Facade_Cancel, null)
            .create()
        // The buttons exist only once the dialog is shown, so the click handler is set here. It
        // replaces the builder's default handling for the positive button.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                dialog.dismiss()
                // The dialog is dismissed before the listener runs, so the listener may open a new
                // screen or dialog.
                openListener.onClick(view)
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * The same dialog, with a function in place of a click listener.
     */
    fun showSuccessDialog(activity: Activity, text: CharSequence, onOpen: () -> Unit): AlertDialog? =
        showActionSuccessDialog(activity, text) { onOpen() }

    /** A confirmation with [title] and [message]: its buttons' taps go to [confirm] and [cancel]. */
    fun showTips(context: Context?, title: CharSequence, message: CharSequence, confirm: View.OnClickListener, cancel: View.OnClickListener): AlertDialog? {
        // A null or finishing context gives null, and no dialog or callback follows.
        if (context == null || (context is Activity && context.isFinishing)) return null
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.Doc_Facade_Confirm, null)
            .setNegativeButton(R.string.Doc_Facade_Cancel, null)
            .create()
        dialog.setOnShowListener {
            // Each button closes the dialog and then calls its own listener with the tapped view.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view -> dialog.dismiss(); confirm.onClick(view) }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { view -> dialog.dismiss(); cancel.onClick(view) }
        }
        dialog.show()
        return dialog
    }

    /**
     * The user may not move the node alone: asks the first of those who may approve to move it.
     * Once the request is sent, [fragment]'s [ApplyMoveViewModel] says so; a failure is shown.
     */
    fun showApplyMoveDialog(params: MoveSpaceParams, fragment: Fragment): AlertDialog? {
        // A fragment not attached to a context gives null.
        val context = fragment.context ?: return null
        // Only the first user in the list is asked. An empty list shows a toast and no dialog.
        val approver = params.authorizedUserInfo.users.firstOrNull()
        if (approver == null) {
            Toast.showFailureText(context, R.string.CreationMobile_Wiki_MoveToSpace_NoWorkspaceAdmin)
            return null
        }
        // The view model is scoped to the fragment, so whoever observes it through the same
        // fragment gets the applied state.
        val viewModel = ViewModelProvider(fragment).get(ApplyMoveViewModel::class.java)
        return showTips(context, context.getString(R.string.LarkCCM_Wiki_ApplyMove_Title), approver.name, {
            // The request is sent only on confirm. It names no target space, and noParent sends ""
            // in place of the parent token.
            applyRequest = MoveApi.applyMove(
                KoinJavaComponent.get(NetService::class.java), params.wikiToken, null,
                if (params.noParent) "" else params.parentToken, approver.id, params.type.name
            ).observeOn(Schedulers2.mainThread()).subscribe({
                // Runs on the main thread because of observeOn. A null token is posted as "".
                viewModel.postApplyState(ApplyState(ApplyState.APPLIED, params.wikiToken ?: ""))
            }, {
                Toast.showFailureText(context, R.string.Doc_List_TemplateGeneralErrorToast)
            })
        }, {})
    }

    /**
     * Each new request replaces the one held before it.
     */
    private var applyRequest: Disposable? = null

    /** The user may not move the wiki node alone: asks the first of those who may approve to move it. */
    fun showMoveDialog(params: MoveNodeParams): AlertDialog? {
        // The context is taken from the manager's first added fragment. With none added, there is
        // no dialog.
        val fragment = params.parentFragmentManager.fragments.firstOrNull { it.isAdded }
        val context = fragment?.context ?: return null
        val approver = params.authorizedUserInfo.users.firstOrNull()
        if (approver == null) {
            Toast.showFailureText(context, R.string.CreationMobile_Wiki_MoveToSpace_NoWorkspaceAdmin)
            return null
        }
        return showTips(context, context.getString(R.string.LarkCCM_Wiki_ApplyMove_Title), approver.name, {
            // Sends the target space and parent along with a fixed type string.
            applyRequest = MoveApi.applyMove(
                KoinJavaComponent.get(NetService::class.java), params.wikiToken, params.targetSpaceId,
                params.targetParentToken, approver.id, "move_in_wiki"
            ).observeOn(Schedulers2.mainThread()).subscribe({
                // The user is only told that the request was sent, and no view model is updated.
                Toast.showSuccessText(context, R.string.LarkCCM_Wiki_ApplyMove_Sent)
            }, {
                Toast.showFailureText(context, R.string.Doc_List_TemplateGeneralErrorToast)
            })
        }, {})
    }

    /** A failure the server gave [code] for, said in a dialog. */
    fun showErrorDialog(code: Int, context: Context?, onDismiss: (() -> Unit)?): AlertDialog? {
        if (context == null) return null
        // The server's code is passed as the format argument of the error string. Title 0 means
        // the dialog has no title.
        return showMessageDialog(context, context.getString(R.string.LarkCCM_Wiki_Move_Error, code), 0)?.also { dialog ->
            dialog.setOnDismissListener { onDismiss?.invoke() }
        }
    }

    /** [message] in a dialog with an OK button; [titleRes] its title (0: none). */
    fun showMessageDialog(context: Context?, message: CharSequence, titleRes: Int): AlertDialog? {
        if (context == null || (context is Activity && context.isFinishing)) return null
        // The OK button has no listener of its own and just closes the dialog.
        val builder = AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.Doc_Facade_Confirm, null)
        if (titleRes != 0) builder.setTitle(titleRes)
        // show() builds the dialog, shows it and returns it.
        return builder.show()
    }

    /** Tells that moving the page between the spaces changes its owner; the taps go to [confirm] and [cancel]. */
    fun showOwnerTipsDialog(context: Context?, confirm: View.OnClickListener, cancel: View.OnClickListener): AlertDialog? =
        context?.let { showTips(it, it.getString(R.string.LarkCCM_Wiki_Move_OwnerChange_Title), it.getString(R.string.LarkCCM_Wiki_Move_OwnerChange_Message), confirm, cancel) }

    /** Asks to confirm the move (a shortcut: only the shortcut moves); the taps go to [confirm] and [cancel]. */
    fun showMoveConfirmDialog(context: Context?, isShortcut: Boolean, confirm: View.OnClickListener, cancel: View.OnClickListener): AlertDialog? =
        context?.let {
            // When the item is not a shortcut, the confirmation has a title and an empty message.
            showTips(
                it, it.getString(R.string.LarkCCM_Workspace_MoveConfirm_Title_Mob),
                if (isShortcut) it.getString(R.string.LarkCCM_Wiki_Move_Shortcut_Message) else "", confirm, cancel
            )
        }
}
