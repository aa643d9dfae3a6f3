/*
 * Registers for the system's battery broadcasts and reads the charge percent, plug state and
 * temperature from each one. Each reading becomes two levels by the config's thresholds, and both
 * are always reported to SystemStatusMonitor. Listeners get an event only when a level changes. A
 * new listener hears both current levels at once, and these are NONE before any broadcast has
 * arrived. The listener set is copied under its lock before listeners are called.
 */
package com.ss.android.lark.torbetro.capacity.impl

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import page.pool.TorbeTroLog
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityResizeEvent
import torbetro.capacity.TorbeTroInitializer
import torbetro.debug.SystemStatusMonitor

/**
 * Battery signals: the charge level (low charge shrinks the pool) and the temperature (heat
 * shrinks it), from the system's battery broadcasts. Each level is signalled when it changes; a
 * new listener hears the current two at once.
 */
internal class BatterySignalSource(
    private val config: TorbeTroConfig,
) : TorbeTroInitializer {

    /**
     * Guarded by synchronizing on itself. Being a set, it keeps one entry for a listener added
     * twice, but each add still sends the current levels.
     */
    private val listeners = mutableSetOf<CapacityListener>()

    /**
     * The level last sent; it is volatile so that addListener on another thread reads the value
     * the broadcast thread wrote.
     */
    @Volatile
    private var chargeLevel = CapacityResizeLevel.NONE

    @Volatile
    private var temperatureLevel = CapacityResizeLevel.NONE

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { onBatteryChanged(it) }
        }
    }

    override fun init(application: Application) {
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the last broadcast and the
        // levels are known without waiting for a change; the result is null when there is none.
        val sticky = application.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        sticky?.let { onBatteryChanged(it) }
        TorbeTroLog.info(TAG, "ensureInstalled: done, charge=$chargeLevel temperature=$temperatureLevel")
    }

    fun onBatteryChanged(intent: Intent) {
        // A missing level reads as -1, and then the charge part is skipped.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        if (level >= 0 && scale > 0) {
            // Integer percent: level 45 on scale 200 gives 22.
            val percent = level * 100 / scale
            // While the device is plugged into any source, the charge level stays NONE whatever
            // the percent.
            val newLevel = if (plugged) CapacityResizeLevel.NONE else levelForPercent(percent)
            // The monitor gets every reading, while listeners get only changes.
            SystemStatusMonitor.updateBattery(percent, newLevel)
            if (newLevel != chargeLevel) {
                chargeLevel = newLevel
                notifyListeners(CapacityResizeEvent(CapacityResizeSignalType.BATTERY_LEVEL, newLevel))
            }
        }
        // The temperature extra is in tenths of a degree Celsius.
        val tenths = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE)
        // Int.MIN_VALUE marks a missing extra, and then the temperature part is skipped.
        if (tenths != Int.MIN_VALUE) {
            // 415 tenths gives 41.5 °C, which is MINOR with the default thresholds.
            val celsius = tenths / 10f
            val newLevel = levelForTemperature(celsius)
            SystemStatusMonitor.updateBatteryTemperature(celsius, newLevel)
            if (newLevel != temperatureLevel) {
                temperatureLevel = newLevel
                notifyListeners(CapacityResizeEvent(CapacityResizeSignalType.BATTERY_TEMPERATURE, newLevel))
            }
        }
    }

    /**
     * Checks run from the most severe down, and the first match wins: with 10, 20 and 30, 10% is
     * CRITICAL, 15% is MAJOR and 31% is NONE.
     */
    private fun levelForPercent(percent: Int): CapacityResizeLevel = when {
        percent <= config.batteryCriticalPercent -> CapacityResizeLevel.CRITICAL
        percent <= config.batteryMajorPercent -> CapacityResizeLevel.MAJOR
        percent <= config.batteryMinorPercent -> CapacityResizeLevel.MINOR
        else -> CapacityResizeLevel.NONE
    }

    /**
     * Same order: with 40, 43 and 46, exactly 43.0 °C is MAJOR and 39.9 °C is NONE.
     */
    private fun levelForTemperature(celsius: Float): CapacityResizeLevel = when {
        celsius >= config.batteryCriticalTemperature -> CapacityResizeLevel.CRITICAL
        celsius >= config.batteryMajorTemperature -> CapacityResizeLevel.MAJOR
        celsius >= config.batteryMinorTemperature -> CapacityResizeLevel.MINOR
        else -> CapacityResizeLevel.NONE
    }

    private fun notifyListeners(signal: CapacityResizeEvent) {
        // Listeners are called outside the lock on a copy, so a listener can add another listener
        // without deadlock or concurrent modification.
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { it.onCapacityChanged(signal) }
    }

    override fun addListener(listener: CapacityListener) {
        synchronized(listeners) { listeners.add(listener) }
        // Sent even when the level is NONE, so every listener starts from the current state.
        listener.onCapacityChanged(CapacityResizeEvent(CapacityResizeSignalType.BATTERY_LEVEL, chargeLevel))
        listener.onCapacityChanged(CapacityResizeEvent(CapacityResizeSignalType.BATTERY_TEMPERATURE, temperatureLevel))
    }

    private companion object {
        private const val TAG = "BatterySignalSource"
    }
}
