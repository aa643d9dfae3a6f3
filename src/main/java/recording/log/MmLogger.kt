/*
 * Writes the minutes recording UI's debug and warning lines to Android's log through one shared
 * AppLog.
 */
package recording.log

import android.util.Log
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene

/** The minutes recording UI's log: each line tagged with its scene and the page's tag, written to Android's log. */
object MmLogger {
    class AppLog internal constructor() {
        fun d(scene: MmUiLogScene, method: String, message: String, tag: String = "") {
            Log.d(tagOf(scene, tag), "[$method] $message")
        }

        fun w(scene: MmUiLogScene, method: String, message: String, tag: String = "") {
            Log.w(tagOf(scene, tag), "[$method] $message")
        }

        /**
         * Scene X with no tag gives Mm_X; with tag Page it gives Mm_X_Page. Each message is
         * prefixed with the method name in brackets.
         */
        private fun tagOf(scene: MmUiLogScene, tag: String) = if (tag.isEmpty()) "Mm_$scene" else "Mm_${scene}_$tag"
    }

    val appLog = AppLog()
}
