/*
 * Sends one statistics event recording which safe-mode action ran, its exception type, and its
 * consecutive restart count.
 */
package safemode

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

object ActionStatusReporter {
    /**
     * 上报action执行状态
     */
    fun reportActionStatus(
        actionName: String,
        exceptionType: String,
        continualRestartCount: Int = -1
    ) {
        // When the caller leaves out the restart count, -1 is sent as continual_count.
        Statistics.sendEvent(
            "im_safemode_action_execute_status",
            JSONObject().put("action_name", actionName)
                .put("exception_type", exceptionType)
                .put("continual_count", continualRestartCount)
        )
    }
}
