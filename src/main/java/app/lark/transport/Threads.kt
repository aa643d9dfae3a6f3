/*
 * Compares the caller's Looper with the main one, so a thread without a Looper gets false.
 */
package app.lark.transport

import android.os.Looper

/** Which thread the caller runs on. */
object Threads {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
