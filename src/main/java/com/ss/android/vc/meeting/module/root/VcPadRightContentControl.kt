package com.ss.android.vc.meeting.module.root

/** The right-hand content pane of the meeting on a pad. */
interface VcPadRightContentControl {
    /** Whether the pane is open. */
    val isShow: Boolean
}
