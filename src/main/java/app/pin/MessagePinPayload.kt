package app.pin

import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinPayload
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message

/** A message pin's payload: the pinned message (the latest version the chat has) and its sender. */
class MessagePinPayload(
    var message: Message?,
    var chatter: Chatter?
) : PinPayload()
