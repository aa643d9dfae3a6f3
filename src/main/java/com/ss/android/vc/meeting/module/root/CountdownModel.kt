/*
 * Reads and controls the meeting countdown from outside it: ownership, running state, time left,
 * and reset, pause, end and close.
 */
package com.ss.android.vc.meeting.module.root

/** The meeting's countdown: who owns it, its state and the owner's actions on it. */
interface CountdownModel {
    val isCountdownOwner: Boolean
    val isCountdownRunning: Boolean
    val isCountdownSet: Boolean

    /** Whether the countdown may be prolonged. */
    val prolongAllowed: Boolean

    /** Milliseconds left; 0 once it has ended. */
    val remainingTime: Long

    fun reset()

    /** Pauses it; [onPaused] (may be null) runs once it is paused. */
    fun pause(onPaused: Runnable?)

    fun end()

    fun close()
}
