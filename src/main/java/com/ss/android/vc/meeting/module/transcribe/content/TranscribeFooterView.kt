package com.ss.android.vc.meeting.module.transcribe.content

/**
 * The footer of the meeting's transcript panel, as the root view finds it: it shows the
 * transcribing state and refreshes it on request.
 */
interface TranscribeFooterView {
    fun refreshFooter()
}
