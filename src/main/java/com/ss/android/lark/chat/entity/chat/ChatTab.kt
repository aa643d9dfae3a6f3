/*
 * An immutable tab description; url defaults to null, so a tab with no page can leave it out.
 */
package com.ss.android.lark.chat.entity.chat

/** A tab of a chat: its id, name, kind and, for a URL or document tab, the page it opens. */
class ChatTab(
    val id: Long,
    val name: String,
    val type: ChatTabType,
    val url: String? = null
) {
    /** What a chat tab shows. */
    enum class ChatTabType {
        MESSAGE,
        DOC,
        URL
    }
}
