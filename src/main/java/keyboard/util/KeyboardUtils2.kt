package keyboard.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows and hides the soft keyboard for the documents' editors.
 */
object KeyboardUtils2 {
    private fun imm(view: View): InputMethodManager? =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Focuses the view and shows the keyboard for it. */
    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        view.requestFocus()
        imm(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        imm(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftInput(view)
    }

    /**
     * The field's focus no longer opens the system keyboard: its focus listener (the editor's own
     * keypad) decides what opens, and a keyboard already shown is hidden when it gains focus.
     */
    @JvmStatic
    fun delegateFocusChange(editText: EditText) {
        editText.showSoftInputOnFocus = false
        val previous = editText.onFocusChangeListener
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) hideSoftInput(v)
            previous?.onFocusChange(v, hasFocus)
        }
    }
}
