/*
 * Gates a sensitive API call. When monitoring is on, it checks the token and context, then logs
 * and reports the result. A result code of 3 stops the call with an exception.
 */
package sensitive.api.guard

import app.security2.PsdaContext
import app.galbetra.MonitorUtil
import app.galbetra.GalbeTraFlags
import app.galbetra.GalbeTraMonitor
import com.bytedance.supervisor.runtime.common.Logger
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException

object CallInterceptor {

    @JvmStatic
    @Throws(SensitiveAPIException::class)
    fun beforeCall(
        token: Token,
        psdaContext: PsdaContext
    ) {
        // When monitoring is off, no check runs and the call always goes ahead; only the disabled
        // state is logged and reported.
        if (!GalbeTraFlags.isMonitorEnabled) {
            Logger.c("beforeCall", "GalbeTraSupervisor disable")
            MonitorUtil.reportSensitiveEvent("beforeCall", "GalbeTraSupervisor disable")
            return
        }

        val checkResult = CheckDispatcher.check(token, psdaContext)
        Logger.c("beforeCall", "token: ${token.a()}, psdaContext: ${psdaContext}, checkResult: ${checkResult}")
        // API上报
        if (!GalbeTraFlags.isReportDisabled) {
            GalbeTraMonitor.reportEvent(checkResult, psdaContext)
        }

        // 结果码非 0 时上报监控
        if (checkResult.code != 0) {
            MonitorUtil.dispatchMonitorError(checkResult, psdaContext)
        }
        // 结果码 3：被配置拦截
        if (checkResult.code == 3) {
            // Any other nonzero code is only reported, so the caller carries on.
            throw SensitiveAPIException(1003, "Token is intercepted by config")
        }

    }

}
