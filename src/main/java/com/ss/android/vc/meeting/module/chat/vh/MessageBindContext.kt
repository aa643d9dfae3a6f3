package com.ss.android.vc.meeting.module.chat.vh

/** Where a chat line is bound: its position in the list. */
data class MessageBindContext(val position: Int)
