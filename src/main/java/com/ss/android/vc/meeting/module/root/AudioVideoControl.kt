package com.ss.android.vc.meeting.module.root

/** The meeting's microphone, camera and share state as the bars show them. */
interface AudioVideoControl {
    /** Applies the state; with [forceUpdate] even when it equals the one shown. */
    fun setAudioVideoState(isAudioOpen: Boolean, isVideoOpen: Boolean, isShare: Boolean, forceUpdate: Boolean = false)
}
