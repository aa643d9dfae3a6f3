package app.galbetra

import app.security2.CheckResult2
import app.security2.PsdaContext

/**
 * The supervisor's own monitor events: a bypassed check, and a call whose check failed.
 */
object MonitorUtil {
    const val EVENT_SENSITIVE = "galbetra_sensitive_event"
    const val EVENT_ERROR = "galbetra_check_error"

    @JvmStatic
    fun reportSensitiveEvent(scene: String, message: String) {
        monitor3.MonitorUtil.reportEvent(EVENT_SENSITIVE, mapOf("scene" to scene, "message" to message))
    }

    @JvmStatic
    fun dispatchMonitorError(checkResult: CheckResult2, psdaContext: PsdaContext) {
        monitor3.MonitorUtil.reportEvent(
            EVENT_ERROR,
            mapOf(
                "token" to checkResult.token.id,
                "code" to checkResult.code,
                "atomic_info" to psdaContext.atomicInfo.joinToString(",")
            )
        )
    }
}
