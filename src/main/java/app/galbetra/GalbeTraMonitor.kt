/*
 * Sends one statistics event per checked call. Its params come from MonitorUtil.params, so it
 * carries the same fields as the check-error event but under its own event name.
 */
package app.galbetra

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.ss.android.lark.statistics.Statistics

/** Reports each sensitive call the supervisor checked: its token, result code and what it touched. */
object GalbeTraMonitor {
    const val EVENT_API_CALL = "galbetra_sensitive_api_call"

    fun reportEvent(checkResult: CheckResult2, psdaContext: PsdaContext) {
        Statistics.sendEvent(EVENT_API_CALL, MonitorUtil.params(checkResult, psdaContext))
    }
}
