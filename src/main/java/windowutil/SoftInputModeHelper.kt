/*
 * Passes the mode unchanged to Window.setSoftInputMode, as a Java-callable static.
 */
package windowutil

import android.view.Window

/** Sets how a window makes room for the soft keyboard (the `SOFT_INPUT_*` flags). */
object SoftInputModeHelper {
    @JvmStatic
    fun setSoftInputMode(window: Window, mode: Int) {
        window.setSoftInputMode(mode)
    }
}
