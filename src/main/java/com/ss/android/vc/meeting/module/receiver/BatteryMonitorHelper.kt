/*
 * Polls the battery state once a minute per listener on the main thread, apart from any broadcast
 * listening. startMonitoring posts a self-rescheduling runnable and keeps it in polls under its
 * listener; stopMonitoring takes it out and cancels its pending run.
 */
package com.ss.android.vc.meeting.module.receiver

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.ss.android.vc.dependency.AppContextProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads the battery state every minute for each listener being monitored and tells it, on the main
 * thread, until monitoring stops.
 */
object BatteryMonitorHelper {
    const val INTERVAL_MS = 60_000L

    private val handler = Handler(Looper.getMainLooper())
    private val polls = ConcurrentHashMap<VcBatteryMonitor.BatteryListener, Runnable>()

    @JvmStatic
    fun startMonitoring(listener: VcBatteryMonitor.BatteryListener) {
        // A listener that is already polled keeps its one runnable, so a second start does
        // nothing.
        if (polls.containsKey(listener)) return
        val poll = object : Runnable {
            override fun run() {
                val state = AppContextProvider.getAppContext()
                    .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                if (state != null) {
                    val percent = VcBatteryMonitor.readPercent(state)
                    if (percent != null) {
                        listener.onBatteryChanged(VcBatteryMonitor.readCharging(state) ?: false, percent)
                    }
                }
                // Rescheduled even when no state could be read, so polling goes on until
                // stopMonitoring.
                handler.postDelayed(this, INTERVAL_MS)
            }
        }
        polls[listener] = poll
        handler.post(poll)
    }

    @JvmStatic
    fun stopMonitoring(listener: VcBatteryMonitor.BatteryListener) {
        polls.remove(listener)?.let { handler.removeCallbacks(it) }
    }
}
