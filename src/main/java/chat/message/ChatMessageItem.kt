package chat.message

/**
 * An item of a chat's message list, as the list compares an old item with a new one: the same
 * entry ([isSameItem]) and, for that entry, the same shown content ([isContentSame]).
 */
interface ChatMessageItem {
    fun isSameItem(item: ChatMessageItem): Boolean = this == item

    fun isContentSame(item: ChatMessageItem): Boolean = this == item
}
