/*
 * Each method sends one named event to the APM agent as three JSON objects, and fills null inputs
 * with defaults (0 or an empty string) so that every key is present.
 */
package app.push.apm

import com.bytedance.apm.ApmAgent
import org.json.JSONObject

/** Reports how pushes of the long connection arrive and how their listeners take them. */
object PushApmReporter {
    @JvmStatic
    fun reportMessageArrive(topicType: Int?, topicName: String?, arriveTime: Long, pushTime: Long?, traceId: String?) {
        // Latency is arrival time minus push time, and it is 0 when there is no push time; e.g.
        // push 1000 and arrive 1250 give 250.
        ApmAgent.monitorEvent(
            "evrenia_push_arrive",
            JSONObject().put("topic_type", topicType ?: 0).put("topic_name", topicName ?: ""),
            JSONObject().put("latency", arriveTime - (pushTime ?: arriveTime)),
            JSONObject().put("trace_id", traceId ?: ""),
        )
    }

    @JvmStatic
    fun reportBizCallback(
        topicType: Int?, topicName: String?, success: Boolean, stage: String, pushTime: Long?, traceId: String?,
        cost: Long, error: String?,
    ) {
        // Unlike the arrival event, the push time goes in the last object here, as 0 when it is
        // not known.
        ApmAgent.monitorEvent(
            "evrenia_push_callback",
            JSONObject().put("topic_type", topicType ?: 0).put("topic_name", topicName ?: "").put("success", success)
                .put("stage", stage),
            JSONObject().put("cost", cost),
            JSONObject().put("trace_id", traceId ?: "").put("push_time", pushTime ?: 0L).put("error", error ?: ""),
        )
    }

    @JvmStatic
    fun reportMessageError(error: String) {
        ApmAgent.monitorEvent("evrenia_push_error", null, null, JSONObject().put("error", error))
    }
}
