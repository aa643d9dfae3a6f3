package com.ss.android.vc.meeting.module.chat.mvp

import com.ss.android.vc.meeting.module.chat.message.ChatMessageView
import meeting.reaction.InteractionMessage

/** A meeting's chat messages in the order they came in, and how many are unread. */
class ChatMessageList : ChatView, ChatMessageView {
    private val messages = mutableListOf<InteractionMessage>()
    private var unread = 0

    @Synchronized
    override fun appendMessages(list: ArrayList<InteractionMessage>, type: Int) {
        messages.addAll(list)
        unread += list.size
    }

    /** Puts [list] in place of the messages kept; the unread count stays. */
    @Synchronized
    override fun setMessages(list: ArrayList<InteractionMessage>) {
        messages.clear()
        messages.addAll(list)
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
