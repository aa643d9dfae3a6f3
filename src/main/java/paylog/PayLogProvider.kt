/*
 * Each call goes unchanged to android.util.Log at the matching level; @JvmStatic lets Java call
 * these as static methods.
 */
package paylog

import android.util.Log

/** The payment module's log, at debug, info and error levels. */
object PayLogProvider {
    @JvmStatic
    fun DebugLog2(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun InfoLog2(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun ErrorLog2(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}
