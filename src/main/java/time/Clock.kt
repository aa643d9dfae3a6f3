/*
 * Wall-clock and monotonic millisecond readings; monotonic comes from System.nanoTime, unaffected
 * by clock changes.
 */
package time

import java.util.concurrent.TimeUnit

object Clock {
    val nowMillis: Long
        get() = System.currentTimeMillis()

    val monotonicMillis: Long
        get() = TimeUnit.NANOSECONDS.toMillis(nanoTime)

    private val nanoTime: Long
        get() = System.nanoTime()
}
