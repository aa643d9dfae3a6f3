package report

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * The performance monitors' events: each goes to [Statistics] with its params.
 */
object EventReporter {
    /** Copies every param of [source] into [target], replacing those of the same name. */
    @JvmStatic
    fun mergeParams(target: JSONObject, source: JSONObject?) {
        source ?: return
        val keys = source.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            target.put(key, source.opt(key))
        }
    }

    @JvmStatic
    fun sendEvent(event: String, params: JSONObject?) {
        Statistics.sendEvent(event, params)
    }

    /** An event of a meeting ([videoChat], the meeting it was measured in). */
    @JvmStatic
    fun reportEvent(event: String, params: JSONObject?, videoChat: Any?) {
        Statistics.sendEvent(event, params)
    }
}
