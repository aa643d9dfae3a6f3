/*
 * Extends TextWatcher with default no-op bodies, so implementers override only the callbacks they
 * need. It adds hooks for attachment to an EditText, editable replacement and key events.
 */
package text.watch

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

interface TextChangeListener : TextWatcher {

    fun onAttachedToEditText(editText: EditText) {
    }

    fun onEditableChanged(editable: Editable?, before: Int, after: Int) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    /**
     * Returning true marks the key event as consumed.
     */
    fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
