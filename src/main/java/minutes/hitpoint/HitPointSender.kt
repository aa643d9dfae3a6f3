/*
 * Posts minutes events and never passes null params: a missing object becomes an empty one, and a
 * given context fills in the record's common params first.
 */
package minutes.hitpoint

import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Sends minutes events to the statistics, with the record's common params where a context is given. */
object HitPointSender {
    @JvmStatic
    fun sendEventWithParams(event: String, params: JSONObject?) {
        Statistics.sendEvent(event, params ?: JSONObject())
    }

    @JvmStatic
    fun sendContextEventWithParams(context: MmHitPointContext?, event: String, params: JSONObject?) {
        // With no context, or if fill returns null, the params go as they are.
        Statistics.sendEvent(event, context?.fill(params) ?: (params ?: JSONObject()))
    }

    @JvmStatic
    fun sendContextEvent(context: MmHitPointContext?, event: String) = sendContextEventWithParams(context, event, null)
}
