/*
 * Tracks whether the app process is in the foreground and turns each change into a capacity event
 * of type APP_FOREGROUND or APP_BACKGROUND with level NONE. init reads the current state, pushes
 * it to SystemStatusMonitor and subscribes foregroundListener to AppLifecycleCompat. Later state
 * callbacks update the shared foreground flag and send the event to registered listeners.
 * addListener replays the current state to each new listener, so it gets a value even if no change
 * ever occurs.
 */
package torbetro.signal

import android.app.Application
import com.ss.android.lark.appcontext.applifecycle.ProcessStateListener
import com.ss.android.lark.appcontext.applifecycle2.api.AppLifecycleCompat
import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import page.pool.TorbeTroLog
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityResizeEvent
import torbetro.capacity.TorbeTroInitializer
import torbetro.debug.SystemStatusMonitor

internal class AppStateSignalSource : TorbeTroInitializer {

    @Volatile
    private var installed = false
    @Volatile
    private var foreground = false
    private val lock = Any()
    private val listeners = mutableSetOf<CapacityListener>()

    private val foregroundListener = object : ProcessStateListener {
        override fun onProcessStateChanged(
            oldState: ProcessStateListener.ProcessState,
            newState: ProcessStateListener.ProcessState,
        ) {
            val newForeground = newState.isProcFront
            // Callbacks that report the same front/back state as before are dropped, so listeners
            // only hear real transitions.
            if (newForeground == foreground) return

            val oldForeground = foreground
            foreground = newForeground
            SystemStatusMonitor.setAppForeground(foreground)
            dispatchSignal(buildSignal())

            TorbeTroLog.info(
                TAG,
                "foregroundChanged: $oldForeground -> $newForeground",
            )
        }
    }

    private fun buildSignal(): CapacityResizeEvent {
        val signalType = if (foreground) {
            CapacityResizeSignalType.APP_FOREGROUND
        } else {
            CapacityResizeSignalType.APP_BACKGROUND
        }
        return CapacityResizeEvent(
            signalType = signalType,
            level = CapacityResizeLevel.NONE,
        )
    }

    private fun dispatchSignal(signal: CapacityResizeEvent) {
        // Listeners are copied under the set's monitor and called outside it, so a callback can
        // register more listeners without blocking or changing the set mid-iteration. The return
        // inside the block leaves the whole method when the set is empty.
        val snapshot = synchronized(listeners) {
            if (listeners.isEmpty()) return
            listeners.toList()
        }
        snapshot.forEach { it.onCapacityChanged(signal) }
    }

    override fun init(application: Application) {
        // The check is repeated under lock so that concurrent init calls subscribe to lifecycle
        // changes only once.
        if (installed) return
        synchronized(lock) {
            if (!installed) {
                foreground = AppLifecycleCompat.isAppForeground()
                SystemStatusMonitor.setAppForeground(foreground)
                AppLifecycleCompat.addStateListener(foregroundListener)
                installed = true
                TorbeTroLog.info(
                    TAG,
                    "ensureInstalled: done, initForeground=$foreground",
                )
            }
        }
    }

    override fun addListener(listener: CapacityListener) {
        synchronized(listeners) { listeners.add(listener) }
        listener.onCapacityChanged(buildSignal())
    }

    private companion object {
        private const val TAG = "AppStateSignalSource"
    }
}
