/*
 * Lets other code check and close the meeting's recording panel.
 */
package com.ss.android.vc.meeting.module.record

/** The recording panel of a meeting. */
interface RecordView {
    val isRecordViewVisible: Boolean

    fun dismissRecordPanel()
}
