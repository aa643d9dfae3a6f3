/*
 * Defines what the meeting expects of a device maker's thermal SDK: meeting state goes in, events
 * and polled thermal states come out, and activate, start and stop control it.
 */
package com.ss.android.vc.meeting.module.receiver.manufacturethermal

/**
 * A maker's thermal SDK as the meeting drives it: it reads the meeting's state, sends its readings
 * as events and tells a listener the thermal state it polls.
 */
interface ThermalController {
    /** The maker, as its events name it. */
    val tag: String

    fun setMeetingState(meetingState: ThermalMeetingState)

    fun setEventListener(listener: ThermalEventListener)

    /**
     * Accepts null as well as a listener.
     */
    fun setStateListener(listener: ThermalStateListener?)

    /** Asks the SDK for the right to read the device (with the settings' authority code). */
    fun activate()

    fun isEnabled(): Boolean

    fun start()

    fun stop()
}
