/*
 * Supplies the current time in milliseconds and accepts a time offset.
 */
package timing

interface TimeSource {
    fun currentTimeMillis(): Long
    fun setTimeOffset(offset: Long)
}
