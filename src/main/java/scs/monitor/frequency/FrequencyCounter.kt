/*
 * Fixed-window rate limiter: tryAcquire grants up to limit calls per window of just over one
 * second.
 */
package scs.monitor.frequency

import android.os.SystemClock

class FrequencyCounter(private val limit: Int) {
    private var windowStart: Long = SystemClock.elapsedRealtime()
    private var count = 0

    @Synchronized
    fun tryAcquire(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - windowStart > 1000) {
            windowStart = SystemClock.elapsedRealtime()
            count = 0
        }
        // With limit 3, the fourth call in a window returns false.
        count++
        return count <= limit
    }
}
