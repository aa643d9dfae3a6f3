package com.valreria.chat.search.api.model

/**
 * One row of a chat's section list: a time header, a section (with the conversation or message it
 * leads to and its unread count), an outside link, or the list's last row.
 */
data class SectionItemData(
    val viewType: SectionViewType? = null,
    val sectionId: String? = null,
    val sectionName: String? = null,
    val conversationId: String? = null,
    val messageId: String? = null,
    val url: String? = null,
    val unreadCount: Int = 0,
    val createTime: Long = 0L,
    val localIndex: Int = 0,
    val isSectionName: Boolean = false,
)
