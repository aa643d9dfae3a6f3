/*
 * Sends one timing event with a status code and a duration.
 */
package sharereport

import com.valreria.platform.service.EventReporter
import org.json.JSONObject

/** Times a share from its start: each stage is reported with its code and the time since [startTime]. */
object ShareTimeMonitor {
    const val EVENT = "share_time_monitor"

    /**
     * report does not read this field; callers work out their duration from it.
     */
    @JvmField
    var startTime: Long = 0L

    @JvmStatic
    fun report(status: Int, duration: Long) {
        EventReporter.reportEvent(EVENT, JSONObject().put("status", status).put("duration", duration))
    }
}
