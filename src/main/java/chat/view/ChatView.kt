package chat.view

import com.valreria.evdanix.chat.component.list.ChatListView

/** The chat's message list as its cells see it: whether a message's item is on screen. */
interface ChatView : ChatListView {
    fun isItemVisible(messageId: String?): Boolean
}
