/*
 * Singleton that ties crash records to restart handling. init must run first: it stores the status
 * fetcher, loads the persisted records into the shared store and registers five actions in a fixed
 * order. handleRestart offers the store's snapshot to each action in that order and stops at the
 * first action whose checks both pass. registerRebootExceptionMonitor hooks RebootCrashCallback
 * into Npth, which writes new records through the same store and compares crash times with
 * startTime.
 */
package safemode3

import android.content.Context
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.norriren.component.safemode.v1.restart.CommonExceptionInfo
import com.norriren.component.safemode.v1.restart.StartExceptionInfo
import com.norriren.component.safemode.v1.restart.action.BaseRestartAction
import com.norriren.component.safemode.v1.restart.action.ClearDbAndSettingsAction
import com.norriren.component.safemode.v1.restart.action.GetConfigAction
import com.norriren.component.safemode.v1.restart.action.RestartDeleteSpecificFileAction
import com.norriren.component.safemode.v1.restart.action.RestartModifySpValueAction
import com.norriren.component.safemode.v1.restart.action.StartSafeModePageAction
import com.ss.android.lark.log.Log
import listutils.addToArrayList
import safemode.SafeModeStatusFetcher

internal object RestartFacade {

    lateinit var config: SafeModeStatusFetcher

    /**
     * Set when this object is first initialized; the crash callback treats crashes soon after this
     * moment as startup crashes.
     */
    val startTime = System.currentTimeMillis()

    /**
     * Shared with RebootCrashCallback, which loads and saves records through it.
     */
    val store = RestartStore()

    private val actions = ArrayList<BaseRestartAction>()

    fun addAction(action: BaseRestartAction) {
        actions.addToArrayList(action)
    }

    /**
     * True while either record restored by init has an expiry at or after the current time.
     */
    fun isInSafeMode(context: Context): Boolean {
        return store.isExpired()
    }

    fun init(context: Context, config: SafeModeStatusFetcher) {
        this.config = config
        store.restore(context)
        addAction(RestartDeleteSpecificFileAction())
        addAction(RestartModifySpValueAction())
        addAction(GetConfigAction())
        // Order matters: handleRestart stops at the first action that passes, so earlier actions
        // take precedence.
        addAction(ClearDbAndSettingsAction())
        addAction(StartSafeModePageAction())
    }

    fun handleRestart(context: Context) {
        val status = store.snapshot()
        for (action in actions) {
            // Because of &&, checkSafeMode runs only when checkCrashProfiles returns true.
            val shouldReturn = action.checkCrashProfiles(
                status
            ) && action.checkSafeMode(
                status,
                context
            )
            if (shouldReturn) {
                return
            }
        }
    }

    fun registerRebootExceptionMonitor(context: Context) {
        Log.i("safe_mode_RestartFacade", "register reboot exception monitor")
        Npth.enableNativeCrashCallbackStack()
        // CrashType.ALL covers every crash type the SDK reports, including native ones, whose
        // stacks are enabled on the line above.
        Npth.registerCrashCallback(RebootCrashCallback, CrashType.ALL)
    }

    fun saveCommonException(info: CommonExceptionInfo) {
        store.saveCommonException(info)
    }

    fun saveStartException(info: StartExceptionInfo) {
        store.saveStartException(info)
    }
}
