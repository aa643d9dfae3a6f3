package com.ss.android.vc.entity

/** Whether an event's meeting-connect option shows, can be changed, and is on. */
data class CalendarMeetingConnectSetting(
    val isShow: Boolean?,
    val canModify: Boolean?,
    val isMeetingConnect: Boolean?,
)
