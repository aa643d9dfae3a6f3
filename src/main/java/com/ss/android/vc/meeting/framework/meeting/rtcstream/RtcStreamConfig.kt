package com.ss.android.vc.meeting.framework.meeting.rtcstream

/** An RTC audio dump's stream config: its [mode], its [length] in seconds and the stream [types]. */
data class RtcStreamConfig(val mode: Int, val length: Int, val types: List<Int>)
