/*
 * Writes minutes error lines to the Android log under the caller's tag.
 */
package logging4

import android.util.Log

/** The minutes module's logger: lines go to logcat under the given tag. */
object MinutesLogger {
    fun error(minutesTag: String, message: String) {
        Log.e(minutesTag, message)
    }
}
