/*
 * Applies the input type, line mode, link behaviour, focus and link colour to an EditText in one
 * call.
 */
package com.ss.android.lark.todo.impl.features.common.richtext2

import android.text.InputType
import android.widget.EditText
import androidx.core.content.ContextCompat

/** Sets up a task editor: lines, links and whether it may be edited. */
object EditTextConfigurer {
    /**
     * [multiLine] lets the text wrap over lines; [linksClickable] makes links in it open; [readOnly]
     * stops editing; links show in [linkColorRes].
     */
    @JvmStatic
    fun configure(editText: EditText, multiLine: Boolean, linksClickable: Boolean, readOnly: Boolean, linkColorRes: Int) {
        editText.inputType = if (multiLine) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT
        }
        // Kept in step with the input type: the field is single-line exactly when multiLine is
        // false.
        editText.isSingleLine = !multiLine
        editText.linksClickable = linksClickable
        // Read-only is done by turning off both kinds of focus, so the field cannot take typing.
        editText.isFocusable = !readOnly
        editText.isFocusableInTouchMode = !readOnly
        // linkColorRes must be a colour resource id; it is resolved against the field's own
        // context.
        editText.setLinkTextColor(ContextCompat.getColor(editText.context, linkColorRes))
    }
}
