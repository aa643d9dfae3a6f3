/*
 * Runs one self-reposting main-thread task while any listener is registered: registering the first
 * listener starts it, and removing the last one stops it. Each run tells every listener of a
 * second, then of a minute when the clock's minute count has changed since the last run, and
 * reposts itself to the next whole second. lastMinute is the state that the runs and registration
 * share.
 */
package com.ss.android.vc.meeting.module.tab3.widgets.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * The meetings tab's clock: listeners registered by key are told on the main thread of each new
 * minute (at the minute's boundary) and each second, while any is registered.
 */
class VCScheduleTimeTaskHelper private constructor() {

    /** Where a listener's view is, so ticks can be told apart by screen. */
    enum class TimerScene {
        TAB_LIST,
        DETAIL
    }

    interface TimerListener {
        fun onMinuteTick()
        fun onSecondTick()
        fun getScene(): TimerScene
    }

    private val minuteListeners = ConcurrentHashMap<String, TimerListener>()
    private val handler = Handler(Looper.getMainLooper())

    private val secondTick = object : Runnable {
        override fun run() {
            // A run that finds no listeners returns without reposting, which ends the loop.
            if (minuteListeners.isEmpty()) return
            val now = TimeFormatUtils.currentTimeMillis()
            minuteListeners.values.forEach { it.onSecondTick() }
            if (now / MINUTE != lastMinute) {
                lastMinute = now / MINUTE
                minuteListeners.values.forEach { it.onMinuteTick() }
            }
            // Example: at 125300 ms the delay is 700 ms, to the 126000 boundary. When the clock
            // reaches 180000, the minute count goes from 2 to 3 and the minute tick fires.
            handler.postDelayed(this, SECOND - now % SECOND)
        }
    }
    private var lastMinute = 0L

    fun hasMinuteListener(key: String): Boolean = minuteListeners.containsKey(key)

    fun registerMinuteListener(key: String, listener: TimerListener) {
        val wasIdle = minuteListeners.isEmpty()
        minuteListeners[key] = listener
        if (wasIdle) {
            val now = TimeFormatUtils.currentTimeMillis()
            // Seeding lastMinute with the current minute keeps the first run from reporting a
            // change of minute. A key that is already present only replaces its listener and posts
            // nothing more.
            lastMinute = now / MINUTE
            handler.postDelayed(secondTick, SECOND - now % SECOND)
        }
    }

    fun unregisterMinuteListener(key: String) {
        minuteListeners.remove(key)
        if (minuteListeners.isEmpty()) handler.removeCallbacks(secondTick)
    }

    companion object {
        private const val SECOND = 1000L
        private const val MINUTE = 60 * SECOND

        @JvmField
        val instance = VCScheduleTimeTaskHelper()
    }
}
