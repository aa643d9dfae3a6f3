/*
 * installIfEnabled checks the gate and installs the pool only when the gate is on. install builds
 * a capacity policy from the config and starts capacity at maxPageCount. It then listens to the
 * combined device signals and recomputes capacity on each event. The application is held weakly,
 * and isInstalled compares it by identity with the running app's context.
 */
package com.ss.android.lark.torbetro

import android.app.Application
import com.ss.android.lark.component.appcontext.LarkAppContext
import page.pool.TorbeTroLog
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityPolicy
import torbetro.capacity.CapacityResizeEvent
import torbetro.getConfig
import torbetro.isTorbeTroEnabled
import torbetro.signal.MultiSignalSource
import java.lang.ref.WeakReference

/**
 * The page pool: installed at the start when its gate is on, it listens to the device signals and
 * keeps the number of pages it may hold ([capacity]) as the capacity policy computes it.
 */
object TorbeTroManager {
    /**
     * Weak, so the manager does not keep an application alive.
     */
    private var installedFor: WeakReference<Application>? = null

    /** The pages the pool may hold now. */
    @Volatile
    var capacity: Int = 0
        private set

    /** Whether the pool is installed for the running Application. */
    @JvmStatic
    fun isInstalled(): Boolean =
        installedFor?.get().let { it != null && it === LarkAppContext.getOrNull()?.context }

    /** Installs the pool when the page pool gate is on; returns whether it is installed. */
    @JvmStatic
    fun installIfEnabled(application: Application): Boolean {
        if (isTorbeTroEnabled()) install(application)
        return isInstalled()
    }

    @JvmStatic
    @Synchronized
    fun install(application: Application) {
        // A second install for the same application returns at once; another application installs
        // again with a new signal source.
        if (installedFor?.get() === application) return
        val config = getConfig()
        val policy = CapacityPolicy(config)
        // Capacity is at the maximum until the first signal arrives.
        capacity = config.maxPageCount
        val signals = MultiSignalSource(config)
        // The listener is added before init, so events raised from init onwards reach it.
        signals.addListener(object : CapacityListener {
            override fun onCapacityChanged(event: CapacityResizeEvent) {
                // Each event is computed from maxPageCount, not from the previous capacity.
                capacity = policy.calculate(config.maxPageCount, event)
                TorbeTroLog.info(TAG, "capacity=$capacity after $event")
            }
        })
        signals.init(application)
        // Set only after init, so isInstalled reads false while the signals are starting.
        installedFor = WeakReference(application)
    }

    private const val TAG = "TorbeTroManager"
}
