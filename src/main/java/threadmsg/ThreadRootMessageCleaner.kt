/*
 * Walks a list of message items and clears the tracking info of each thread-root message that has
 * reactions, changing those items in place.
 */
package threadmsg

import com.ss.android.lark.biz.im.api.ReactionListUpdater
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.myai.util.AiChatModeUtils
import message.item.MessageItem2

class ThreadRootMessageCleaner : ReactionListUpdater {
    private fun isThreadRootMessage(item: MessageItem2<*>): Boolean {
        // Both checks must hold. Identity comparison works here because each enum constant is a
        // single instance.
        return AiChatModeUtils.hasReactions(item.reactions) &&
        item.threadMessageType === Message.ThreadMessageType.THREAD_ROOT_MESSAGE
    }

    override fun updateReactions(items: List<MessageItem2<*>>) {
        items.forEach { item ->
            if (isThreadRootMessage(item)) {
                // Every other item is left unchanged, and an empty list does nothing.
                item.trackInfo = null
            }
        }
    }
}
