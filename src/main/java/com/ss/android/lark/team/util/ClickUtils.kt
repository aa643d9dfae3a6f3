/*
 * Rate-limits taps with one timestamp shared by every caller in the module.
 */
package com.ss.android.lark.team.util

import android.os.SystemClock

/** The team module's guard against repeated taps: a tap within [MIN_INTERVAL_MS] of the last one counts as fast. */
object ClickUtils {
    private const val MIN_INTERVAL_MS = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS
        // Only accepted taps move the stamp. Taps at 1000, 1300 and 1600 ms give false, true and
        // false, since 1600 is 600 ms after 1000.
        if (!fast) lastClickTime = now
        return fast
    }
}
