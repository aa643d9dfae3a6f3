package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.ss.android.lark.R

/**
 * The wiki pickers' dialogs: a finished action, with a button that opens its result.
 */
class WikiDialogs {
    private var loading: AlertDialog? = null

    /** A failure message over [activity] (a plain toast without one). */
    fun showErrorToast(activity: Activity?, text: CharSequence, duration: Int) {
        val context = activity ?: app.runtime2.AppContextHolder.application ?: return
        Toast.showFailureText(context, text, duration)
    }

    /** A loading dialog with [text], until [dismissLoading]. */
    fun showLoadingDialog(context: Context?, text: CharSequence) {
        dismissLoading()
        if (context == null || (context is Activity && context.isFinishing)) return
        loading = AlertDialog.Builder(context).setMessage(text).setCancelable(false).show()
    }

    fun dismissLoading() {
        loading?.takeIf { it.isShowing }?.dismiss()
        loading = null
    }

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
