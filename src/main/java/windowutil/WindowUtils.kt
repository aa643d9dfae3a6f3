/*
 * Static wrapper over Window.setSoftInputMode that does the same as SoftInputModeHelper; the mode
 * is passed on unchanged.
 */
package windowutil

import android.view.Window

/** Window helpers the keyboard handling uses. */
object WindowUtils {
    /** Sets the window's soft input mode (WindowManager.LayoutParams.SOFT_INPUT_* flags). */
    @JvmStatic
    fun setSoftInputMode(window: Window, mode: Int) {
        window.setSoftInputMode(mode)
    }
}
