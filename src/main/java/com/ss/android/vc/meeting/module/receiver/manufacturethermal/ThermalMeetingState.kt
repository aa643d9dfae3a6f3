package com.ss.android.vc.meeting.module.receiver.manufacturethermal

/** The meeting's state as a thermal reading reports it. */
interface ThermalMeetingState {
    /** One snapshot per CPU core. */
    val levelSnapshots: List<ThermalLevelSnapshot>
    /** The share of the CPU this process uses. */
    val cpuUsage: Double
    val cpuTemperature: Double
    val batteryTemperature: Double
    val displayMode: String
    val isSharing: Boolean
    val isDowngraded: Boolean
    val isSubtitleOn: Boolean
    val isBackgroundEffectOn: Boolean
    val isAvatarEffectOn: Boolean
    val isFilterEffectOn: Boolean
    val isTouchUpEffectOn: Boolean
}
