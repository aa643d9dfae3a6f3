package com.ss.android.vc.meeting.module.chat.mvp

import meeting.reaction.InteractionMessage

/** The meeting chat's message list as the meeting's modules reach it. */
interface ChatView {
    /** Adds messages that came in ([type] says how: pushed or loaded); they are unread until [markAllRead]. */
    fun appendMessages(list: ArrayList<InteractionMessage>, type: Int)

    /** How many messages came in since the chat was last read. */
    val unreadCount: Int

    fun markAllRead()
}
