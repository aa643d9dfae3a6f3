/*
 * Maps a raw document type number to a localized default title.
 */
package com.bytedance.ee.bear.list

import android.content.Context
import app.docs2.DocType2
import com.ss.android.lark.R

/** The documents list's helpers: the title that an untitled document of a type shows. */
object DocumentUtils {
    /** "Untitled document", "Untitled sheet", ... by type; "" without a context. */
    @JvmStatic
    fun getDefaultTitle(context: Context?, objType: Int): String {
        context ?: return ""
        val res = when (objType) {
            // DOC and DOCX share one string; any other value, known or not, falls to the generic
            // untitled text.
            DocType2.DOC.value, DocType2.DOCX.value -> R.string.Doc_Facade_UntitledDocument
            DocType2.SHEET.value -> R.string.Doc_Facade_UntitledSheet
            else -> R.string.Doc_Facade_Untitled
        }
        return context.getString(res)
    }
}
