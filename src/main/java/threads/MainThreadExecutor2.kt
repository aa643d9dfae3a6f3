/*
 * A thread without a looper has a null myLooper, so it gets false.
 */
package threads

import android.os.Looper

/** Tells whether code runs on the main (UI) thread. */
object MainThreadExecutor2 {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
