/*
 * Passes the current and saved audio save types of the recording to the minutes top bar.
 */
package com.ss.android.vc.meeting.module.root

import com.ss.android.lark.vc.api.MmAudioSaveType

/**
 * The minutes top bar as the meeting's other modules reach it (registered with the meeting as its
 * service): told when the recording's audio save type changes.
 */
interface MmTopBarHandler {
    fun updateAudioSaveType(current: MmAudioSaveType, saved: MmAudioSaveType)
}
