/*
 * Attaches a watermark to a dialog through the WatermarkController obtained from Koin. With source
 * info it attaches the document's text watermark, and with null info it attaches the plain dialog
 * watermark.
 */
package com.bytedance.ee.bear.bitable.common

import android.app.Dialog
import model.srcobj.SrcObjInfo
import org.koin.java.KoinJavaComponent
import watermark.WatermarkController

/** Lays the watermark of a table's document over its dialogs. */
object WatermarkUtils {
    /** The watermark of [info]'s document over [dialog]; with no document, the user's own. */
    @JvmStatic
    fun addWatermarkToDialog(info: SrcObjInfo?, dialog: Dialog) {
        // Looked up on every call rather than kept in a field.
        val controller = KoinJavaComponent.get<WatermarkController>(WatermarkController::class.java)
        if (info == null) {
            controller.attachDialogWatermark(dialog)
        } else {
            controller.attachDialogTextWatermark(info.token, info.type, dialog)
        }
    }
}
