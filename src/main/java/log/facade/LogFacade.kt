/*
 * A logger object whose single method writes an info line under a given tag.
 */
package log.facade

import android.util.Log

/** The plain log of the program's helpers: one message under a tag, through android.util.Log. */
object LogFacade {
    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
