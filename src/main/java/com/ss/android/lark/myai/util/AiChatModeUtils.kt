package com.ss.android.lark.myai.util

/** Rules of the AI chat mode's message list. */
object AiChatModeUtils {
    /** Whether a message carries any reaction. */
    @JvmStatic
    fun hasReactions(reactions: List<*>?): Boolean = !reactions.isNullOrEmpty()
}
