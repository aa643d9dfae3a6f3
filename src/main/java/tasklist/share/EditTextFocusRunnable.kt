/*
 * Moves the caret to the end of a plain EditText, gives it focus and opens the soft keyboard when
 * run.
 */
package tasklist.share

import android.widget.EditText
import com.norriren.framework.utils.KeyboardUtils

internal class EditTextFocusRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        editText.setSelection(editText.length())
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText)
    }
}
