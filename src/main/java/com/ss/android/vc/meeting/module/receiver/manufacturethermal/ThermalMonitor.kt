/*
 * Counts consecutive busy CPU samples and combines that count with the presenter's verdict. attach
 * has to come first for isThrottling to return true. release detaches the presenter and clears
 * both the count and the last rate.
 */
package com.ss.android.vc.meeting.module.receiver.manufacturethermal

import thermal.ThermalPresenter

/**
 * Watches the meeting's CPU use for the thermal control: it is attached to the thermal presenter,
 * takes the CPU samples the meeting reports and says whether the meeting should be throttled now
 * (the presenter allows it and the CPU has been busy over [CPU_BUSY_RATE] for [BUSY_SAMPLES] samples).
 */
class ThermalMonitor {
    private var presenter: ThermalPresenter? = null
    private var busySamples = 0

    /** The last reported user CPU rate (0..1), or -1 before any sample. */
    var lastCpuUserRate: Double = -1.0
        private set

    fun attach(presenter: ThermalPresenter) {
        this.presenter = presenter
    }

    fun release() {
        presenter = null
        busySamples = 0
        lastCpuUserRate = -1.0
    }

    fun onReportCpuUsage(cpuUserRate: Double, cpuInitRate: Double) {
        lastCpuUserRate = cpuUserRate
        // Either rate at or above 0.8 extends the streak, and anything else resets it. Samples
        // 0.9, 0.85, 0.5, 0.9 end with a count of 1.
        busySamples = if (cpuUserRate >= CPU_BUSY_RATE || cpuInitRate >= CPU_BUSY_RATE) busySamples + 1 else 0
    }

    /** Whether the meeting should lower its load now; false when detached. */
    fun isThrottling(): Boolean {
        val current = presenter ?: return false
        // Because of the short-circuit, the presenter is asked only once three busy samples have
        // been counted.
        return busySamples >= BUSY_SAMPLES && current.shouldThrottle()
    }

    companion object {
        const val CPU_BUSY_RATE = 0.8
        const val BUSY_SAMPLES = 3
    }
}
