package com.ss.android.vc.meeting.module.elvalin

/** The busy-line ring shown over a meeting while another meeting calls. */
interface ElvaLinMeetingView {
    /** The meeting whose ring shows: the ring covers its bars, and gives them back when it goes. */
    interface BottomBarListener {
        fun refreshBottomBar(show: Boolean, showExtra: Boolean)
    }
}
