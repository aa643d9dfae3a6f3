package com.ss.vc.meeting.framework.meeting

/** How the meeting is shown: the full meeting page, a small floating window, or the fast entry. */
enum class DisplayMode { NORMAL, WINDOW, FAST_ENTRY }
