/*
 * Turns the system's battery and power-cable broadcasts into listener calls and caches the last
 * known level and charging state. The receiver is registered for the first listener and
 * unregistered when the last one leaves or stop runs. The companion's readers also serve
 * BatteryMonitorHelper's polling.
 */
package com.ss.android.vc.meeting.module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the device's battery for a meeting: the charge level, whether it charges, and the power
 * cable coming and going. It listens to the system's broadcasts while it has listeners.
 */
class VcBatteryMonitor(private val context: Context) {

    interface BatteryListener {
        fun onPowerConnected()

        fun onBatteryChanged(isCharging: Boolean, percent: Float)

        fun onPowerDisconnected()
    }

    private val listeners = CopyOnWriteArrayList<BatteryListener>()
    /**
     * Mirrors whether receiver is registered, so unregisterReceiver is called only while it is.
     */
    private var registered = false

    @Volatile
    var isCharging: Boolean = false
        private set

    /** The charge in percent (0 to 100); 100 until the system has told a level. */
    @Volatile
    var batteryPercent: Float = 100f
        private set

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // The cache updates first, so the fields already hold the new state when the
                    // listeners are called.
                    update(intent)
                    listeners.forEach { it.onBatteryChanged(isCharging, batteryPercent) }
                }
                Intent.ACTION_POWER_CONNECTED -> listeners.forEach { it.onPowerConnected() }
                Intent.ACTION_POWER_DISCONNECTED -> listeners.forEach { it.onPowerDisconnected() }
            }
        }
    }

    /** Adds the listener once; the first one starts listening to the system. */
    fun addListener(listener: BatteryListener) {
        // A duplicate listener returns here, and so does any listener added while the receiver is
        // already registered.
        if (!listeners.addIfAbsent(listener) || registered) return
        registered = true
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        // The battery broadcast is sticky: the current state comes back at once.
        context.registerReceiver(receiver, filter)?.let { update(it) }
    }

    /** Removes the listener; without listeners the monitor stops listening. */
    fun removeListener(listener: BatteryListener) {
        listeners.remove(listener)
        if (listeners.isEmpty() && registered) {
            registered = false
            context.unregisterReceiver(receiver)
        }
    }

    /** Drops every listener, with any battery polling it started, and stops listening: the meeting ended. */
    fun stop() {
        // Polling started through BatteryMonitorHelper for these listeners is cancelled before
        // they are dropped.
        listeners.forEach { BatteryMonitorHelper.stopMonitoring(it) }
        listeners.clear()
        if (registered) {
            registered = false
            context.unregisterReceiver(receiver)
        }
    }

    private fun update(intent: Intent) {
        // An absent extra leaves the previous value in place instead of resetting it.
        readCharging(intent)?.let { isCharging = it }
        readPercent(intent)?.let { batteryPercent = it }
    }

    companion object {
        /** Whether the battery state [intent] says it charges (or is full on power); null when it doesn't say. */
        fun readCharging(intent: Intent): Boolean? {
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // -1 is the default the code reads when EXTRA_STATUS is absent.
            if (status == -1) return null
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }

        /** The charge in percent that the battery state [intent] gives; null when it gives none. */
        fun readPercent(intent: Intent): Float? {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level < 0 || scale <= 0) return null
            // For example, level 45 on scale 50 gives 90f. A scale of 0 or a missing extra
            // returned null above, so there is no division by zero.
            return level * 100f / scale
        }
    }
}
