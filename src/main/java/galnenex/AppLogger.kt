package galnenex

import android.util.Log

/** The settings' log: debug lines and caught exceptions to Android's log. */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
