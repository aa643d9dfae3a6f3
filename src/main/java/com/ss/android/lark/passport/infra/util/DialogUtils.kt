/*
 * Builds the dialogs of the sign-in screens from plain platform classes: a non-cancelable spinner
 * wrapped in LoadingDialog2, an alert that is shown at once, and one that is built but not shown.
 */
package com.ss.android.lark.passport.infra.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar

/** The dialogs of the sign-in screens. */
object DialogUtils {

    /** A shown loading dialog; [dismiss] closes it. */
    class LoadingDialog2(private val dialog: Dialog) {
        fun dismiss() {
            // Guarded, so a second dismiss, or one after the dialog was already closed, does
            // nothing.
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    /** Shows a loading dialog over [activity]; null when there is no live activity. */
    @JvmStatic
    fun showLoadingDialog(activity: Activity?): LoadingDialog2? {
        // A missing or finishing activity gets no dialog, and the null return tells the caller
        // nothing is on screen.
        if (activity == null || activity.isFinishing) return null
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        // Not cancelable, so neither back nor an outside tap closes it; only dismiss does.
        dialog.setCancelable(false)
        dialog.show()
        return LoadingDialog2(dialog)
    }

    /** Shows a message with one button that runs [listener]. */
    @JvmStatic
    fun show(
        activity: Activity,
        title: String?,
        message: String?,
        button: String?,
        listener: DialogInterface.OnClickListener?
    ): Dialog {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, listener)
            .create()
        // Shown before it is returned, so the caller holds a visible dialog it can dismiss later.
        dialog.show()
        return dialog
    }

    /** A message with one button that closes it; not shown yet. */
    @JvmStatic
    fun create(context: Context, message: String?, button: String?): Dialog =
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).create()
}
