package com.ss.android.vc.meeting.module.chat.message

import meeting.reaction.InteractionMessage

/** The chat messages a meeting shows, set as a whole. */
interface ChatMessageView {
    fun setMessages(list: ArrayList<InteractionMessage>)
}
