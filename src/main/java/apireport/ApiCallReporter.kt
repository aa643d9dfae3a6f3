package apireport

import android.util.Log

/** Records each call of a bridge API: the module path, the API and the source line (debug log). */
object ApiCallReporter {
    private const val TAG = "ApiCallReporter"

    @JvmStatic
    fun report(module: String, api: String, line: String) {
        // Module and api are joined with no separator, so "a/" and "b" with line "12" log "call
        // a/b:12".
        Log.d(TAG, "call $module$api:$line")
    }
}
