/*
 * Maps server error codes for the storage quota to dialogs. handleQuotaError and
 * handleQuotaErrorWithTip get the code from the error, show the matching message, and return true
 * so that the caller skips its own failure message. The small is* methods test single codes, and
 * every show path goes through one guard that draws nothing without a usable context.
 */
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
    /**
     * Only the full and upgrade codes count here; expired and single-file codes do not, so
     * handleQuotaError leaves them to the caller.
     */
    fun isQuotaErrorCode(code: Int): Boolean = code == QUOTA_FULL || code == QUOTA_UPGRADE

    /**
     * A quota error gets the quota dialog (on [context], when there is one to show it on) and true;
     * any other error is left to the caller.
     */
    fun handleQuotaError(error: Throwable?, context: Context?): Boolean {
        // Any code other than full or upgrade returns false at once, without touching the context.
        if (!isQuotaErrorCode(ErrorCodeChecker.getErrorCode(error))) return false
        // A non-Activity context still gets a dialog. A null context or a finishing activity shows
        // nothing, but the method still returns true, so the caller shows no message of its own.
        if (context != null && (context !is Activity || !context.isFinishing)) {
            AlertDialog.Builder(context)
                .setMessage(R.string.CreationMobile_Quota_Full_Dialog)
                .setPositiveButton(R.string.Doc_Facade_Confirm, null)
                .show()
        }
        return true
    }

    /**
     * Each single-code test compares with one constant only; note that the warning test matches
     * QUOTA_FULL, while isQuotaErrorCode also accepts QUOTA_UPGRADE.
     */
    fun isQuotaUpgradeCode(code: Int): Boolean = code == QUOTA_UPGRADE

    fun isQuotaExpiredCode(code: Int): Boolean = code == QUOTA_EXPIRED

    fun isQuotaBlocked(code: Int): Boolean = code == SINGLE_FILE_BLOCKED

    fun isQuotaWarningCode(code: Int): Boolean = code == QUOTA_FULL

    /** Like [handleQuotaError], also for an expired plan; the tip's texts are not shown separately here. */
    fun handleQuotaErrorWithTip(error: Throwable?, context: Context?, title: String?, tip: String?, fromUpload: Boolean, source: String): Boolean {
        // The expired code is checked first because handleQuotaError would reject it.
        val code = ErrorCodeChecker.getErrorCode(error)
        if (isQuotaExpiredCode(code)) {
            // The safe cast gives null for a context that is not an Activity, so show draws
            // nothing in that case, yet true is still returned.
            showQuotaNotice(context as? Activity, title, tip, fromUpload, true, source)
            return true
        }
        return handleQuotaError(error, context)
    }

    fun showFullQuotaDialog(activity: Activity, config: FullQuotoConfig) {
        show(activity, R.string.CreationMobile_Quota_Full_Dialog)
    }

    /** The quota notice: full storage, or ([expired]) the plan that held it expired. */
    fun showQuotaNotice(activity: Activity?, title: String?, tip: String?, fromUpload: Boolean, expired: Boolean, source: String) {
        show(activity, if (expired) R.string.CreationMobile_Quota_Expired_Dialog else R.string.CreationMobile_Quota_Full_Dialog)
    }

    fun showSingleFileQuotaDialog(activity: Activity, config: SingleFileQuotaConfig, fileSize: Long?) {
        show(activity, R.string.CreationMobile_Quota_SingleFile_Dialog)
    }

    /**
     * The shared guard for every show path: nothing appears with a null context or a finishing
     * activity, whose window is being torn down.
     */
    private fun show(context: Context?, message: Int) {
        if (context == null || (context is Activity && context.isFinishing)) return
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.Doc_Facade_Confirm, null).show()
    }

    companion object {
        /** The plan that gave the storage expired. */
        const val QUOTA_EXPIRED = 10003
        /** The file is larger than one file may be. */
        const val SINGLE_FILE_BLOCKED = 10004
        /** The tenant's storage is full. */
        const val QUOTA_FULL = 10001
        /** The storage is full and an upgrade would lift it. */
        const val QUOTA_UPGRADE = 10002
    }
}
