/*
 * Rate-limits actions per action key before passing them to a section handler. Each key remembers
 * the uptime of the last call that was passed on, and a repeat inside the interval returns without
 * reaching the handler.
 */
package com.norriren.framework.section.utils

import android.os.SystemClock
import com.norriren.framework.section.ActionHandler

/**
 * Hands actions on to a section's [ActionHandler], but an action raised again within
 * [intervalMs] of its last hand-on is dropped (a double tap, or input refused twice in a row).
 */
class ThrottledClickHandler @JvmOverloads constructor(
    private val handler: ActionHandler,
    private val intervalMs: Long = 500L,
) {
    private val lastTimes = HashMap<Any, Long>()

    fun performThrottled(action: Any) {
        // Uptime, not wall time, so changing the device clock can't open or shut the window.
        val now = SystemClock.uptimeMillis()
        val last = lastTimes[action]
        // Example with 500 ms: a call passed on at 1000 and repeated at 1400 is dropped, since 400
        // < 500, but a repeat at 1500 goes through.
        if (last != null && now - last < intervalMs) return
        // A dropped call never reaches this line, so the window counts from the last call passed
        // on, not from the last attempt.
        lastTimes[action] = now
        handler.handleAction(action)
    }
}
