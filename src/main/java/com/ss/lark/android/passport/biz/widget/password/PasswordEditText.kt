/*
 * An EditText that masks its input, exposes its text as a plain string and passes the whole text
 * to one lambda after every change. Hints come in as PasswordHint values built from plain text.
 */
package com.ss.lark.android.passport.biz.widget.password

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A masked entry field for a password or PIN. */
class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** The hint shown while the field is empty. */
    class PasswordHint(val text: String) {
        companion object {
            /**
             * Builds the hint from the text alone.
             */
            @JvmStatic
            fun create(context: Context, text: String): PasswordHint = PasswordHint(text)
        }
    }

    /**
     * Holds one listener at a time; setTextChangeListener replaces it.
     */
    private var textChangeListener: ((String) -> Unit)? = null

    /** The text as typed. */
    val string: String get() = text?.toString() ?: ""

    init {
        // Set after the superclass constructor, so it overrides any inputType given in XML.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string.
                textChangeListener?.invoke(s?.toString() ?: "")
            }
        })
    }

    fun applyHint(hint: PasswordHint) {
        setHint(hint.text)
    }

    /** [listener] gets the whole text after each change. */
    fun setTextChangeListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }

    /**
     * Fires the change listener with "".
     */
    fun clearText() {
        setText("")
    }
}
