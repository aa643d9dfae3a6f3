/*
 * Sends supervisor statistics events. A sensitive event carries a free-form scene and message. A
 * failed check is logged and sent with the token id, code and atomic info, the same payload
 * GalbeTraMonitor sends.
 */
package app.galbetra

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.common.Logger
import com.ss.android.lark.statistics.Statistics
import org.json.JSONArray
import org.json.JSONObject

/** The supervisor's monitor events: a bypassed check, and a check that did not pass. */
object MonitorUtil {
    const val EVENT_SENSITIVE = "galbetra_sensitive_event"
    const val EVENT_CHECK_ERROR = "galbetra_check_error"

    fun reportSensitiveEvent(scene: String, message: String) {
        Statistics.sendEvent(EVENT_SENSITIVE, JSONObject().put("scene", scene).put("message", message))
    }

    fun dispatchMonitorError(checkResult: CheckResult2, psdaContext: PsdaContext) {
        // The call is logged as well as sent, so the failing token id and its code also appear in
        // the local error log.
        Logger.e("MonitorUtil", "token ${checkResult.token.id} failed its check, code ${checkResult.code}")
        Statistics.sendEvent(EVENT_CHECK_ERROR, params(checkResult, psdaContext))
    }

    /**
     * Internal, so only this module builds the payload. The atomic info goes in as a JSON array
     * built from psdaContext.atomicInfo.
     */
    internal fun params(checkResult: CheckResult2, psdaContext: PsdaContext): JSONObject =
        JSONObject()
            .put("token", checkResult.token.id)
            .put("code", checkResult.code)
            .put("atomic_info", JSONArray(psdaContext.atomicInfo))
}
