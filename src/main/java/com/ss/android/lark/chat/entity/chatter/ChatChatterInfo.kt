/*
 * Looks the id up in the map it was given and returns null when no chatter is held under it.
 */
package com.ss.android.lark.chat.entity.chatter

/** The chatters an answer names, by id, as the chat shows them. */
class ChatChatterInfo(private val chatters: Map<String, Chatter>) {
    fun getChatter(id: String?): Chatter? = chatters[id]
}
