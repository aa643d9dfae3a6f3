package com.ss.android.lark.parser.internal

import com.bytedance.lark.pb.basic.v1.Entity
import com.ss.android.lark.chat.entity.chatter.ChatChatterInfo
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageInfo

/** Joins a message with its sender, as the server's message names it. */
object MessageInfoParser {
    /** [message] with the sender of [pb] (null when the entity names none). */
    @JvmStatic
    fun parse(
        message: Message,
        pb: com.bytedance.lark.pb.basic.v1.Message?,
        entity: Entity,
        chatterInfo: ChatChatterInfo
    ): MessageInfo = MessageInfo(message, chatterInfo.getChatter(pb?.from_id))
}
