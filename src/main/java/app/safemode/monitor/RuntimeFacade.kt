/*
 * Installs itself as the default uncaught exception handler. start must run for crashes to arrive
 * here, registerMonitors must supply a context, and addMonitor adds the actions. On a crash it
 * builds a JavaExceptionInfo and asks the actions in the order they were added. The first action
 * that matches, runs and is recoverable ends the search; otherwise the crash goes on to the
 * handler that was installed before.
 */
package app.safemode.monitor

import android.content.Context
import android.os.Build
import com.norriren.framework.utils.ApkUtil
import com.norriren.framework.utils.NetworkUtils
import safemode.action.BaseRuntimeAction
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the Java crashes of the running app. Each crash goes to the registered actions in order;
 * an action whose crash profiles match runs, and a recoverable one keeps the crash from reaching
 * the handler that was there before.
 */
object RuntimeFacade {

    /**
     * A copy-on-write list, so actions can be added while a crash is iterating over it.
     */
    private val monitors = CopyOnWriteArrayList<BaseRuntimeAction>()
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var installedHandler: Thread.UncaughtExceptionHandler? = null
    @Volatile
    private var context: Context? = null

    @Synchronized
    fun start() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // A repeated start does not wrap its own handler again, which would make previousHandler
        // point back to this handler.
        if (current != null && current === installedHandler) {
            return
        }
        previousHandler = current
        val handler = Thread.UncaughtExceptionHandler { thread, throwable -> onCrash(thread, throwable) }
        installedHandler = handler
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    fun addMonitor(action: BaseRuntimeAction) {
        monitors.add(action)
    }

    fun registerMonitors(context: Context) {
        this.context = context.applicationContext
    }

    /** Runs the matching actions; true when a recoverable one took the crash. */
    fun handleCrash(thread: Thread, throwable: Throwable): Boolean {
        // Without a context no action runs, and the crash falls through to the previous handler.
        val context = context ?: return false
        val info = JavaExceptionInfo(
            throwable, thread, System.currentTimeMillis(),
            ApkUtil.getAppVersionName(context), ApkUtil.getUpdateVersionCode(context),
            Build.VERSION.SDK_INT, NetworkUtils.getProcessName(context)
        )
        for (monitor in monitors) {
            // Because of the && order, checkSafeMode runs only for matching profiles and
            // isRecoverable only after it.
            if (monitor.checkCrashProfiles(info) && monitor.checkSafeMode(info, context) && monitor.isRecoverable()) {
                return true
            }
        }
        return false
    }

    private fun onCrash(thread: Thread, throwable: Throwable) {
        if (!handleCrash(thread, throwable)) {
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
