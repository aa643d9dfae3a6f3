package com.ss.android.vc.meeting.module.gridcontent

/** The meeting's grid of videos, as the other modules ask it to show the participants again. */
interface GridContentControl {
    fun refresh()
}
