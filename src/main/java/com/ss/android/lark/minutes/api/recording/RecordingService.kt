package com.ss.android.lark.minutes.api.recording

/** The minutes' recording as other modules see it. */
interface RecordingService {
    /** Whether a recording of this device's microphone runs now (paused counts as running). */
    fun isLocalRecording2(): Boolean
}
