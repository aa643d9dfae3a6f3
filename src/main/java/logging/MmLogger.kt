/*
 * Writes minutes UI lines at info or error level. The tag is built from the scene plus an optional
 * page tag, and each message is prefixed with the method name.
 */
package logging

import android.util.Log
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene

/** The minutes UI's log: each line tagged with its scene and the page's tag, written to Android's log. */
object MmLogger {
    @JvmStatic
    @JvmOverloads
    fun info(scene: MmUiLogScene, method: String, message: String, tag: String = "") {
        // The method name is put in brackets, so ("onCreate", "done") becomes "[onCreate] done".
        Log.i(tagOf(scene, tag), "[$method] $message")
    }

    @JvmStatic
    @JvmOverloads
    fun error(scene: MmUiLogScene, method: String, message: String, tag: String = "") {
        Log.e(tagOf(scene, tag), "[$method] $message")
    }

    /**
     * With scene X and no tag the result is "Mm_X"; with the tag "Page" it is "Mm_X_Page".
     */
    private fun tagOf(scene: MmUiLogScene, tag: String) = if (tag.isEmpty()) "Mm_$scene" else "Mm_${scene}_$tag"
}
