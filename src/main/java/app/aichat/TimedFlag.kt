/*
 * A flag that reads as on only while enabled and the clock is before its end time.
 */
package app.aichat

/** An ability that is on until [expiresAt] (epoch millis; Long.MAX_VALUE: no end). */
class TimedFlag @JvmOverloads constructor(
    private val enabled: Boolean,
    private val expiresAt: Long = Long.MAX_VALUE
) {
    fun isEnabled(): Boolean = enabled && System.currentTimeMillis() < expiresAt
}
