/*
 * Combines memory, CPU, battery and app-state sources behind one TorbeTroInitializer. init
 * initializes each source in list order and attaches one bridge listener to it. The bridge logs
 * every signal and forwards it to this object's listeners, so they receive events from all sources
 * through a single registration. addListener here replays nothing, so listeners added after init
 * only see later signals. Listeners added before init also receive the initial state each source
 * sends when the bridge is attached.
 */
package torbetro.signal

import android.app.Application
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import com.ss.android.lark.torbetro.capacity.impl.BatterySignalSource
import page.pool.TorbeTroLog
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityResizeEvent
import torbetro.capacity.TorbeTroInitializer

internal class MultiSignalSource(
    private val config: TorbeTroConfig,
) : TorbeTroInitializer {

    @Volatile
    private var installed = false
    private val lock = Any()
    private val listeners = mutableSetOf<CapacityListener>()
    private val sources: List<TorbeTroInitializer> = listOf(
        MemorySignalSource(config = config),
        CpuSignalSource(config = config),
        BatterySignalSource(config = config),
        AppStateSignalSource(),
    )

    private fun notifyListeners(signal: CapacityResizeEvent) {
        val snapshot = synchronized(listeners) {
            if (listeners.isEmpty()) return
            listeners.toList()
        }
        snapshot.forEach { listener -> listener.onCapacityChanged(signal) }
    }

    private val bridgeListener = object : CapacityListener {
        override fun onCapacityChanged(signal: CapacityResizeEvent) {
            TorbeTroLog.info(TAG, "bridgeSignal: $signal")
            notifyListeners(signal)
        }
    }

    override fun init(application: Application) {
        if (installed) return
        synchronized(lock) {
            if (installed) return
            sources.forEach { source ->
                source.init(application)
                source.addListener(bridgeListener)
            }
            installed = true
            TorbeTroLog.info(
                TAG,
                "ensureInstalled: done, sources=${sources.map { it::class.java.simpleName }}",
            )
        }
    }

    override fun addListener(listener: CapacityListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun setEnabled(enabled: Boolean) {
        // The flag is passed unchanged to every source, and each source decides how to interpret
        // it.
        sources.forEach { source -> source.setEnabled(enabled) }
        TorbeTroLog.info(TAG, "onCacheEmptyChanged: isEmpty=$enabled")
    }

    private companion object {
        private const val TAG = "MultiSignalSource"
    }
}
