/*
 * isMainThread is false on a thread without a looper; mainHandler is created on first use and then
 * reused.
 */
package bridgeutil

import android.os.Handler
import android.os.Looper

/** The main thread, for bridge calls that must read a web view there. */
object BridgeContextUtils {
    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
