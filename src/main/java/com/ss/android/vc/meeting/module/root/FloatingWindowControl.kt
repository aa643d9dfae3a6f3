package com.ss.android.vc.meeting.module.root

import android.app.Activity

/** The meeting's floating window. */
interface FloatingWindowControl {
    /** Shows the meeting in its floating window over [activity]; [startTime] is when the meeting started. */
    fun showFloatWindow(activity: Activity, startTime: Long)
}
