/*
 * Records named moments as elapsed-realtime milliseconds in a concurrent map, so any thread can
 * mark or read keys; setTimestamp stores an arbitrary long instead.
 */
package timing2

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

class TimestampTracker {
    private val timestamps: MutableMap<String, Long> = ConcurrentHashMap()

    fun mark(key: String) {
        timestamps[key] = SystemClock.elapsedRealtime()
    }

    fun elapsedBetween(startKey: String, endKey: String): Long {
        return getTimestamp(startKey) - getTimestamp(endKey)
    }

    fun elapsedSince(key: String): Long {
        val timestamp = getTimestamp(key)
        return SystemClock.elapsedRealtime() - timestamp
    }

    fun setTimestamp(key: String, value: Long) {
        timestamps[key] = value
    }

    /**
     * An unmarked key reads as 0, so elapsedSince on it returns the full time since boot.
     */
    fun getTimestamp(key: String): Long {
        return if (timestamps[key] != null) {
            timestamps[key]!!
        } else {
            0L
        }
    }
}
