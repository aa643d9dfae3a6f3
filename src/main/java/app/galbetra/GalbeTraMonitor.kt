package app.galbetra

import app.security2.CheckResult2
import app.security2.PsdaContext

/**
 * Reports each checked sensitive-API call: its token, result code and what it touches.
 */
object GalbeTraMonitor {
    const val EVENT = "galbetra_api_call"

    @JvmStatic
    fun reportEvent(checkResult: CheckResult2, psdaContext: PsdaContext) {
        monitor3.MonitorUtil.reportEvent(
            EVENT,
            mapOf(
                "token" to checkResult.token.id,
                "code" to checkResult.code,
                "atomic_info" to psdaContext.atomicInfo.joinToString(",")
            )
        )
    }
}
