/*
 * Maps protobuf messages from a server entity into Message objects. Sent messages are looked up by
 * server id in the caller's order. Pending (quasi) messages are keyed by client id instead, and
 * are paired with a sender through the entity's quasi_messages records under that same client id.
 */
package com.ss.android.lark.parser.internal

import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.basic.v1.QuasiMessage
import com.ss.android.lark.chat.entity.chatter.ChatChatterInfo
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageInfo

/** Reads the server's messages (and the ones still being sent) into the messenger's [Message]. */
object ModelParserMessage {

    /** The messages of [ids] the entity holds, in the order of [ids]; ids it lacks are skipped. */
    @JvmStatic
    fun parseMessages(entity: Entity, ids: List<String>): List<Message> =
        ids.mapNotNull { id -> entity.messages[id]?.let(::parseMessage) }

    /**
     * Copies only id, chat id, creation time and removal state; a missing create_time becomes 0,
     * and an is_removed that is null or false gives NORMAL.
     */
    @JvmStatic
    fun parseMessage(pb: com.bytedance.lark.pb.basic.v1.Message): Message = Message().apply {
        id = pb.id
        chatId = pb.chat_id
        createTime = pb.create_time ?: 0L
        status = if (pb.is_removed == true) Message.Status.DELETED else Message.Status.NORMAL
    }

    /** The messages still being sent, by their client id. */
    @JvmStatic
    fun parseQuasiMessages(entity: Entity, quasiMessages: Map<String, QuasiMessage>): Map<String, Message> {
        // LinkedHashMap keeps the iteration order of quasiMessages in the result.
        val messages = LinkedHashMap<String, Message>()
        quasiMessages.forEach { (cid, quasi) ->
            messages[cid] = Message().apply {
                // The client id is the only identifier set here; it is also the key that
                // parseQuasiMessageInfo uses to find the sender.
                setcId(cid)
                chatId = quasi.chat_id
                createTime = quasi.create_time ?: 0L
            }
        }
        return messages
    }

    /** A message still being sent with its sender; null when the entity names no sender for it. */
    @JvmStatic
    fun parseQuasiMessageInfo(message: Message, entity: Entity, chatterInfo: ChatChatterInfo): MessageInfo? {
        // The lookup chain is client id, then quasi record, then from_id, then getChatter;
        // whenever getChatter yields null, no MessageInfo is built.
        val sender = chatterInfo.getChatter(entity.quasi_messages[message.getcId()]?.from_id) ?: return null
        return MessageInfo(message, sender)
    }
}
