package monitor

import android.os.SystemClock
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends monitor events to the statistics, each name at most once within the interval given with it.
 */
object EventReporter {
    private val lastSent = ConcurrentHashMap<String, Long>()

    /** @return whether the event was sent */
    fun report(event: ReportEvent2, intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastSent[event.name]
        if (last != null && now - last < intervalMs) {
            return false
        }
        lastSent[event.name] = now
        Statistics.sendEvent(event.name, JSONObject().put("value", event.value))
        return true
    }
}
