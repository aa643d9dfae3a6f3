package com.ss.android.vc.meeting.module.chat.mvp

import meeting.reaction.InteractionMessage

/** A meeting's chat messages in the order they came in, and how many are unread. */
class ChatMessageList : ChatView {
    private val messages = mutableListOf<InteractionMessage>()
    private var unread = 0

    @Synchronized
    override fun appendMessages(list: ArrayList<InteractionMessage>, type: Int) {
        messages.addAll(list)
        unread += list.size
    }

    override val unreadCount: Int
        @Synchronized get() = unread

    @Synchronized
    override fun markAllRead() {
        unread = 0
    }

    @Synchronized
    fun getMessages(): List<InteractionMessage> = messages.toList()
}
