package com.ss.android.lark.todo.impl.features.common.richtext2

import android.widget.EditText
import android.widget.TextView
import com.bytedance.lark.pb.basic.v1.RichText

/** Shows a task's rich text in a text view or editor. */
object RichTextBinder {
    /**
     * Shows [richText]'s text in [textView] (empty for none); in an [editable] editor, [cursorToEnd]
     * puts the cursor after it.
     */
    @JvmStatic
    fun bindRichText(editable: Boolean, textView: TextView, richText: RichText?, cursorToEnd: Boolean) {
        textView.text = richText?.inner_text ?: ""
        if (editable && cursorToEnd && textView is EditText) textView.setSelection(textView.text.length)
    }
}
