package app.list.model

/**
 * What the cells of a chat's message list need to know of the chat: how wide they may be and
 * which layout the chat uses (thread, SyraLor, wide bubbles, single line; none of them for a plain
 * chat).
 */
interface ChatContext2 {
    /** Gives the width the list may use; null means the screen's width. */
    fun widthProvider(): WidthProvider?

    fun isThreadMode(): Boolean

    fun isSyraLorMode(): Boolean

    fun isWideBubbleMode(): Boolean

    fun isSingleLineMode(): Boolean
}
