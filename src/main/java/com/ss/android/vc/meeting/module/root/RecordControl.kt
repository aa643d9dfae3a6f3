/*
 * The meeting's recording as other modules see it: its status and last message, a stop with a
 * completion callback, and listeners for start and stop.
 */
package com.ss.android.vc.meeting.module.root

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.VcMsgInfo

/** The meeting's recording, as the status panel and bars read and stop it. */
interface RecordControl {
    val recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus

    /** The last message the recording told of (started, stopped, failed). */
    val lastMessageInfo: VcMsgInfo

    /** Stops recording; [onStopped] (may be null) runs once it has stopped. */
    fun stopRecording(onStopped: Runnable?)

    /** [listener] hears each start (true) and stop (false) of the recording. */
    fun addRecordingListener(listener: (Boolean) -> Unit)
}
