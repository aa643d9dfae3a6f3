/*
 * Starts safe mode when the config flag allows it. It registers reboot-exception and runtime
 * monitoring, then sorts the caller's actions into restart or runtime handlers. Next it
 * initializes restart handling with the status fetcher and registers the runtime monitors. It runs
 * restart handling only if the app is already in safe mode.
 */
package safemode

import safemode.action.BaseRuntimeAction
import android.content.Context
import com.norriren.component.safemode.v1.config.SafeModeConfigManager
import com.norriren.component.safemode.v1.restart.action.BaseRestartAction
import com.ss.android.lark.log.Log
import app.safemode.monitor.RuntimeFacade
import app.report7.ModuleLogger
import safemode2.SafeModeTarget
import safemode3.RestartFacade

object SafeModeFacade {
    val logTag: String
        get() = "safe_mode"

    private fun prepareSafeMode(context: Context) {
        RestartFacade.registerRebootExceptionMonitor(context)
        RuntimeFacade.start()
    }

    /**
     * An action that is neither a restart nor a runtime action is ignored; the restart type is
     * checked first.
     */
    private fun dispatchRestartActions(actions: List<SafeModeTarget<*>>) {
        for (action in actions) {
            if (action is BaseRestartAction) {
                RestartFacade.addAction(action)
            } else if (action is BaseRuntimeAction) {
                RuntimeFacade.addMonitor(action)
            }
        }
    }

    fun enterSafeMode(
        context: Context,
        actions: List<SafeModeTarget<*>>,
        fetcher: SafeModeStatusFetcher
    ) {
        // With the flag off, nothing is registered and no action is dispatched.
        if (SafeModeConfigManager.isSafeModeEnabled) {
            ModuleLogger.trace("modules/platform-feature/safemode/", "SafeModeFacade", "25")
            Log.i(logTag, "safe mode enable!")
            prepareSafeMode(context)
            dispatchRestartActions(actions)
            RestartFacade.init(context, fetcher)
            RuntimeFacade.registerMonitors(context)
            // This check comes only after init and monitor registration have run.
            if (RestartFacade.isInSafeMode(context)) {
                RestartFacade.handleRestart(context)
            }
        }
    }
}
