/*
 * Shows a two-button confirmation dialog with a bold title and side-by-side actions. Cancel
 * dismisses it and reports false through the callback. Confirm dismisses it and relaunches the app
 * through AppRelauncher instead of reporting a result.
 */
@file:JvmName("ConfirmDialogHelper")

package ui.permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.ss.android.lark.mm.R
import app.common.MmLogger

/**
 * 确认弹窗：取消时回调 false，确认时重启应用。
 */
fun showConfirmDialog(
    context: Context,
    title: String,
    message: String,
    callback: AppRelauncher.ConfirmCallback,
) {
    try {
        UDDialogBuilder(context)
            .title(title)
            .titleBold(true)
            .message(message)
            .actionButtonOrientation(UDBaseDialogBuilder.ActionBottomOrientation.HORIZONTAL)
            .addActionButton(
                R.id.ud_dialog_btn_primary,
                R.string.MMWeb_G_Cancel,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Only the cancel path calls the callback; the confirm path never reports
                    // true.
                    callback.onResult(false)
                },
            )
            .addActionButton(
                R.id.ud_dialog_btn_secondary,
                R.string.MMWeb_G_ConfirmButton,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Requires context to be an Activity, because the application it exposes is
                    // what gets relaunched.
                    AppRelauncher.restartApp((context as Activity).application)
                },
            )
            .show()
    } catch (e: Exception) {
        // If building or showing the dialog fails, the exception is only logged, so the callback
        // is never called.
        MmLogger.logVerboseMasked("showDialog", e.message)
    }
}
