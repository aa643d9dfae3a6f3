/*
 * Keeps one process-wide flag, false at start; it is volatile, so a write on one thread is seen by
 * reads on others.
 */
package com.bytedance.ee.bear.drive.cache

/** The drive's cache flags; whether the mobile-network warning toast was closed by the user. */
object CacheUtils {
    @Volatile
    private var toastDismissed = false

    @JvmStatic
    fun setToastDismissed(dismissed: Boolean) {
        toastDismissed = dismissed
    }

    @JvmStatic
    fun isToastDismissed(): Boolean = toastDismissed
}
