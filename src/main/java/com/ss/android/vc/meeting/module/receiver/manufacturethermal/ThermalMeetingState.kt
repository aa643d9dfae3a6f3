/*
 * Snapshot of the meeting that a thermal controller reads: per-core CPU frequencies, frame rate,
 * CPU use, temperature, and the media and sharing flags.
 */
package com.ss.android.vc.meeting.module.receiver.manufacturethermal

/** The meeting's state as a thermal reading reports it. */
interface ThermalMeetingState {
    val levelSnapshots: List<ThermalLevelSnapshot>
    val frameRate: Double
    val cpuUsage: Double
    val temperature: Double
    val displayMode: String
    val isSharing: Boolean
    val isCameraOn: Boolean
    val isInMeeting: Boolean
    val isVideoPaused: Boolean
    val isAudioMuted: Boolean
    val isScreenShareActive: Boolean
    val isMicOn: Boolean
}
