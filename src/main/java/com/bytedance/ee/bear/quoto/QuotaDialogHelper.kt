package com.bytedance.ee.bear.quoto

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.net.error.ErrorCodeChecker
import com.ss.android.lark.R

/**
 * Tells the user when the documents' storage quota refused an action: the server's quota error
 * codes get a dialog instead of the action's failure toast.
 */
class QuotaDialogHelper {
    fun isQuotaErrorCode(code: Int): Boolean = code == QUOTA_FULL || code == QUOTA_UPGRADE

    /**
     * A quota error gets the quota dialog (on [context], when there is one to show it on) and true;
     * any other error is left to the caller.
     */
    fun handleQuotaError(error: Throwable?, context: Context?): Boolean {
        if (!isQuotaErrorCode(ErrorCodeChecker.getErrorCode(error))) return false
        if (context != null && (context !is Activity || !context.isFinishing)) {
            AlertDialog.Builder(context)
                .setMessage(R.string.CreationMobile_Quota_Full_Dialog)
                .setPositiveButton(R.string.Doc_Facade_Confirm, null)
                .show()
        }
        return true
    }

    companion object {
        /** The tenant's storage is full. */
        const val QUOTA_FULL = 10001
        /** The storage is full and an upgrade would lift it. */
        const val QUOTA_UPGRADE = 10002
    }
}
