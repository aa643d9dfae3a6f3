package message.translate

import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageInfo

/** A message with its sender, as the thread pages hold their topic message. */
open class MessageSenderInfo(message: Message, sender: Chatter) : MessageInfo(message, sender) {
    /** Whether the message is still being sent (shown before the server has it). */
    val isPreMessage: Boolean
        get() = message.isPreMessage
}
