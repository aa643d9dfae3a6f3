/*
 * Logs share errors under the ShareSdk tag; a null message logs as empty text.
 */
package util

import android.util.Log

/** The share channels' log. */
object ShareLogger {
    @JvmStatic
    fun logError(message: String?) {
        Log.e("ShareSdk", message.orEmpty())
    }
}
