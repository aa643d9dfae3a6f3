package logging5

import android.util.Log

/**
 * The live web container's log: each line to Android's log under its tag.
 */
object AnnieLogger {
    @JvmStatic
    fun logInfoMessage(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun logErrorMessage(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }
}
