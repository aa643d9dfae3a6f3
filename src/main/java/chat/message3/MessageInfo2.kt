package chat.message3

import com.ss.android.lark.chat.entity.message.MessageInfo

/** A message with its sender and its content of one kind. */
open class MessageInfo2<T>(val info: MessageInfo, content: T) : MessageBase<T>(content)
