package logging

import android.util.Log

/** The app's log: each line to Android's log under its tag. */
object AppLogger {
    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }
}
