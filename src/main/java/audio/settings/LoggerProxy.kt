package audio.settings

import android.util.Log

/** The audio settings' log, written to Android's. */
object LoggerProxy {
    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
