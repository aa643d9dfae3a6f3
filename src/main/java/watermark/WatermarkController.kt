/*
 * Attaching hands the dialog to the security module's global watermark; detaching finds the
 * watermark view by the module's tag in the dialog's decor view and removes it. A null dialog
 * makes every call do nothing.
 */
package watermark

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule

/**
 * Lays the watermark (the signed-in user's name) over the documents' dialogs and takes it off
 * again. Registered in Koin at the start.
 */
interface WatermarkController {
    fun attachDialogWatermark(dialog: Dialog?)

    /** The watermark of the document [token] (of [type]) over the dialog. */
    fun attachDialogTextWatermark(token: String?, type: Int, dialog: Dialog?)

    fun detachDialogWatermark(dialog: Dialog?)
}

/** The security module's global watermark, over each dialog handed to it. */
class DialogWatermarkController : WatermarkController {
    override fun attachDialogWatermark(dialog: Dialog?) {
        dialog ?: return
        SecurityComplianceModule.getInstance().attachGlobalWatermark(dialog)
    }

    override fun attachDialogTextWatermark(token: String?, type: Int, dialog: Dialog?) {
        attachDialogWatermark(dialog)
    }

    override fun detachDialogWatermark(dialog: Dialog?) {
        // Nothing is removed when the dialog has no window, its decor view is not a ViewGroup, or
        // no view carries the tag.
        val decor = dialog?.window?.decorView as? ViewGroup ?: return
        decor.findViewWithTag<View>(SecurityComplianceModule.WATERMARK_TAG)?.let { decor.removeView(it) }
    }
}
