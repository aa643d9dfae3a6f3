/*
 * An EditText that reports its full text to one InputContentListener after every change, with
 * helpers to set its hint and its text.
 */
package com.ss.lark.android.passport.biz.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A credential page's input field: its hint, its text, and a listener of each change. */
class CredentialInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    private var listener: InputContentListener? = null

    /**
     * Registered after the superclass constructor, so text set from XML attributes does not reach
     * the listener, which is still unset at that point.
     */
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onInputContent(s?.toString().orEmpty())
            }
        })
    }

    fun setInputHint(hint: String?) {
        setHint(hint)
    }

    fun setOnInputContentListener(listener: InputContentListener?) {
        this.listener = listener
    }

    /** Puts [content] in the field, as if typed. */
    fun setContent(content: String?) {
        // setText fires afterTextChanged, so the listener hears this content just as it would hear
        // typed text.
        setText(content)
    }
}
