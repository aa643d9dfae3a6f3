package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.ss.android.lark.R

/**
 * The wiki pickers' dialogs: a finished action, with a button that opens its result.
 */
class WikiDialogs {
    /** Shows [text] with an open button, whose tap goes to [openListener]. */
    fun showActionSuccessDialog(activity: Activity, text: CharSequence, openListener: View.OnClickListener): AlertDialog? {
        if (activity.isFinishing) return null
        val dialog = AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(R.string.CreationMobile_Doc_Facade_MakeCopySucceed_open_btn, null)
            .setNegativeButton(R.string.Doc_Facade_Cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                dialog.dismiss()
                openListener.onClick(view)
            }
        }
        dialog.show()
        return dialog
    }

    fun showSuccessDialog(activity: Activity, text: CharSequence, onOpen: () -> Unit): AlertDialog? =
        showActionSuccessDialog(activity, text) { onOpen() }
}
