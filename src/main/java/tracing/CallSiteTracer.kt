/*
 * Writes module and class joined directly, then ":" and the line, at verbose level. This happens
 * only when verbose logging is enabled for tag CallSite.
 */
package tracing

import android.util.Log

/** Records which call site (module path, class, line) is about to log, for the trace log. */
object CallSiteTracer {
    private const val TAG = "CallSite"

    @JvmStatic
    fun record(module: String, className: String, line: String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, "$module$className:$line")
    }
}
