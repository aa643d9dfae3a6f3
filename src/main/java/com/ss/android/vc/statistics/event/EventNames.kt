/*
 * Times a step with a TimedEvent that is created, started and ended through the static functions.
 * Its fields can be set only from within this module. end logs the elapsed milliseconds.
 */
package com.ss.android.vc.statistics.event

import android.os.SystemClock
import com.ss.vc.base.platform.impl.Logger

/** Times a step of the meeting (such as a view's set-up): made, started, ended; the end logs how long it took. */
object EventNames {
    class TimedEvent internal constructor() {
        var startTime = 0L
            internal set
        /**
         * Stays -1 until end runs, which tells an unfinished measurement apart from a zero-length
         * one.
         */
        var duration = -1L
            internal set
    }

    @JvmStatic
    fun newEvent(): TimedEvent = TimedEvent()

    @JvmStatic
    fun start(event: TimedEvent) {
        // elapsedRealtime is monotonic, so changing the wall clock during the step does not skew
        // the duration.
        event.startTime = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun end(event: TimedEvent) {
        // If start was never called, startTime is still 0, so the duration is the whole time since
        // boot.
        event.duration = SystemClock.elapsedRealtime() - event.startTime
        Logger.logInfo("EventNames", "[end]", "duration=${event.duration}")
    }
}
