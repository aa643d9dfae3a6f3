package com.ss.android.vc.meeting.module.cyvidex.inmeeting

/** The audio of the meeting room a meeting is joined from (its microphone), as the meeting drives it. */
interface CyviDexAudioView {
    fun setMuted(muted: Boolean)
}
