package com.ss.android.lark.calendar.impl.features.meetingroom.base.data

/** Why a meeting room can't be used for an event, in the words its admin set. */
data class CustomUnusableReason(val reason: String)
