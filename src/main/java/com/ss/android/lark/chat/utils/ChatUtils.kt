/*
 * Static chat helpers; isSelfChat is true only when the chat's isSoloChat flag is true.
 */
package com.ss.android.lark.chat.utils

import com.ss.android.lark.chat.entity.chat.Chat

object ChatUtils {
    /** Whether [chat] is the user's chat with themself; false without a chat. */
    @JvmStatic
    fun isSelfChat(chat: Chat?): Boolean = chat?.isSoloChat == true
}
