/*
 * Keeps the time of the last tap let through and measures each new tap from it.
 */
package app.view2

import android.os.SystemClock

/** Drops a tap that comes within [intervalMs] of the last one this guard let through. */
class ClickDuplicateGuard @JvmOverloads constructor(private val intervalMs: Long = 500L) {
    private var lastClickTime = -1L

    fun isDuplicateClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms, a tap 300 ms after the last one is dropped without moving the time; -1
        // means no tap yet.
        if (lastClickTime >= 0 && now - lastClickTime < intervalMs) return true
        lastClickTime = now
        return false
    }
}
