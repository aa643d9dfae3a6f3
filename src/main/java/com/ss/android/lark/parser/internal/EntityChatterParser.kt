/*
 * Converts the protobuf chatters of a server entity into the messenger's Chatter model, keyed by
 * id. It can lay chat-scoped chatters over the plain ones, and it logs how many it found.
 */
package com.ss.android.lark.parser.internal

import com.bytedance.lark.pb.basic.v1.Entity
import com.ss.android.lark.chat.entity.chatter.ChatChatterInfo
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.log.Log

/** Reads the chatters an answer's entity names. */
object EntityChatterParser {
    private const val TAG = "EntityChatterParser"

    /**
     * The entity's chatters by id; with [withChatChatters], a chatter as a chat shows it takes the place
     * of the plain one. [caller] names who asked, in the log.
     */
    @JvmStatic
    fun parseChatterInfo(entity: Entity, withChatChatters: Boolean, caller: String): ChatChatterInfo {
        // Keeps the entity's order; when a chat-scoped entry overwrites a plain one, the entry
        // keeps its original position, because re-putting a key doesn't move it in a
        // LinkedHashMap.
        val chatters = LinkedHashMap<String, Chatter>()
        entity.chatters.forEach { (id, pb) -> chatters[id] = toChatter(id, pb) }
        if (withChatChatters) {
            // When the same id appears in several chats, the chat iterated last wins.
            entity.chat_chatters.values.forEach { chat -> chat.chatters.forEach { (id, pb) -> chatters[id] = toChatter(id, pb) } }
        }
        Log.d(TAG, "$caller: ${chatters.size} chatters")
        return ChatChatterInfo(chatters)
    }

    /**
     * Only tenant id and avatar key are read from the proto; the remaining constructor arguments
     * are always null and false.
     */
    private fun toChatter(id: String, pb: com.bytedance.lark.pb.basic.v1.Chatter) =
        Chatter(id, pb.tenant_id, pb.avatar_key, null, false)
}
