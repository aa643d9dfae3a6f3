package com.ss.android.vc.meeting.module.transcribe.status

/**
 * The meeting's transcribing status entry, as the root view finds it: it shows whether the
 * meeting is being transcribed.
 */
interface TranscribeStatusMeetingView {
    fun setTranscribeEnabled(enabled: Boolean)
}
