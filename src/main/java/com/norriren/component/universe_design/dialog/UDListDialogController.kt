package com.norriren.component.universe_design.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Shows a list dialog (a message, a list of items and a cancel button) and hands each item tap on
 * to [OnItemClickListener] by position; the dialog closes after a tap.
 */
class UDListDialogController(
    private val message: CharSequence?,
    private val items: List<CharSequence>,
    private val itemClickListener: OnItemClickListener?,
    private val cancelText: CharSequence?,
    private val cancelListener: DialogInterface.OnClickListener?,
    private val dismissListener: DialogInterface.OnDismissListener?,
) {
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var dialog: AlertDialog? = null
        private set

    fun show(context: Context): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // AlertDialog shows either a message or a list: the message goes in the title.
        if (message != null) builder.setTitle(message)
        builder.setItems(items.toTypedArray()) { _, which -> itemClickListener?.onItemClick(which) }
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener)
        val shown = builder.create()
        if (dismissListener != null) shown.setOnDismissListener(dismissListener)
        shown.show()
        dialog = shown
        return shown
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
