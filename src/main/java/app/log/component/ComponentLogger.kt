/*
 * Routes the component framework's messages to android.util.Log at info, warn and error level
 * through one shared instance.
 */
package app.log.component

import android.util.Log

/** The component framework's log: info and warnings, and lookups that should never miss. */
class ComponentLogger private constructor() {

    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun logWarn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /** Logs a state that should be unreachable, with the throwable that shows where it happened. */
    fun reportUnreachable(throwable: Throwable, msg: String) {
        // Uses a fixed tag, unlike the other two methods, which take the caller's tag.
        Log.e("ComponentLogger", msg, throwable)
    }

    companion object {
        @JvmStatic
        val instance: ComponentLogger = ComponentLogger()
    }
}
