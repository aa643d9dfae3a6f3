/*
 * Moves the caret to the end of a KeyboardFunctionEditText, focuses it and opens the soft
 * keyboard, in that order, when run.
 */
package tasklist.share

import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.keyboard.edittext2.KeyboardFunctionEditText

internal class InputFocusRunnable(private val editText: KeyboardFunctionEditText) : Runnable {
    override fun run() {
        editText.setSelection(editText.length())
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText)
    }
}
