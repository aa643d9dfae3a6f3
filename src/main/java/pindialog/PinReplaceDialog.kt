/*
 * Shows a pin-limit message dialog with two buttons: the primary one runs onReplace, and the
 * secondary one runs onCancel when the caller passes one. The dialog keeps no state, so the
 * caller's lambdas decide what each button does.
 */
package pindialog

import android.content.Context
import android.content.DialogInterface
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.chat.R

object PinReplaceDialog {
    /**
     * Lets Java code call this as a static method on PinReplaceDialog.
     */
    @JvmStatic
    fun showReplacePinMaxDialog(context: Context, onReplace: () -> Unit, onCancel: (() -> Unit)? = null) {
        UDDialogBuilder(context).message(UIUtils.getString(context, R.string.Lark_IM_NewPin_ReplacePinMaxReached_Popup_Desc))
            .addActionButton(R.id.ud_dialog_btn_secondary, R.string.Lark_IM_NewPin_ReplacePinMaxReached_Cancel_Popup_Button,
                DialogInterface.OnClickListener { _, _ ->
                    onCancel?.invoke()
                })
            .addActionButton(UDBaseDialogBuilder.ActionBuilder().actionResId(R.id.ud_dialog_btn_primary)
                .text(R.string.Lark_IM_NewPin_ReplacePinMaxReached_Replace_Popup_Button).onClickListener(DialogInterface.OnClickListener {
                        _, _ ->
                    onReplace.invoke()
                }))
            .show()
    }
}
