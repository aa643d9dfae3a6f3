/*
 * Receives each polled thermal state from the controller it is set on.
 */
package com.ss.android.vc.meeting.module.receiver.manufacturethermal

/** Told of each polled thermal state: the CPU level and the temperature. */
interface ThermalStateListener {
    fun onThermalState(cpuLevel: Int, temperature: Double)
}
