package audio.log

import android.util.Log

/**
 * Info log of the audio flows.
 */
object AudioTraceLogger {
    @JvmStatic
    fun infoMessage(tag: String, message: String) {
        Log.i(tag, message)
    }
}
