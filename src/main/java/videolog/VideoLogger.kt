package videolog

import android.util.Log

/** The video component's log: each line to Android's log under its tag. */
object VideoLogger {
    @JvmStatic
    fun error(tag: String, message: String?, error: Throwable?) {
        Log.e(tag, message.orEmpty(), error)
    }
}
