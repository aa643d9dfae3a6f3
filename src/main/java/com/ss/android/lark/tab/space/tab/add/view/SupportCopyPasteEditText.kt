/*
 * Catches the text menu's paste actions to report the clipboard text, then lets the normal paste
 * run.
 */
package com.ss.android.lark.tab.space.tab.add.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An edit field that tells its [PasteListener] what is pasted, before the paste goes in. */
class SupportCopyPasteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    fun interface PasteListener {
        /**
         * start and end are the selection the paste will replace. They are equal when nothing is
         * selected and then give the cursor position.
         */
        fun onPaste(pasteText: CharSequence, start: Int, end: Int)
    }

    var pasteListener: PasteListener? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Only the first clip item is read, coerced to text. An empty or missing clip calls no
            // one.
            val pasted = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
            if (pasted != null) pasteListener?.onPaste(pasted, selectionStart, selectionEnd)
        }
        // The paste always goes ahead; the listener has no way to stop it.
        return super.onTextContextMenuItem(id)
    }
}
