@file:JvmName("MainThreadChecks")

package threading

import android.os.Looper

/**
 * Throws an [IllegalStateException] when not called from the main thread.
 */
fun assertMainThread() {
    check(isMainThread()) {
        "Should be called from the main thread, not ${Thread.currentThread().name}"
    }
}

/**
 * Compares threads, not loopers, so a background thread with its own Looper still counts as off
 * the main thread.
 */
fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()
