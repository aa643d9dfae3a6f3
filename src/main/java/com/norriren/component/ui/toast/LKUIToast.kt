/*
 * Shows a short toast, and does nothing when the context is null or the text is null or empty.
 */
package com.norriren.component.ui.toast

import android.content.Context
import android.widget.Toast

/** The UI kit's short text toast. */
object LKUIToast {
    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
