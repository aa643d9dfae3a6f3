/*
 * A plain static holder for one chat.
 */
package com.ss.android.lark.chat.utils

import com.ss.android.lark.chat.entity.chat.Chat

/** The chat the user has open, set by the chat screen as it shows one and cleared as it closes. */
object ChatParamUtils {
    /**
     * Volatile, so a chat set on one thread is seen on others; there is no lock, so the last set
     * wins.
     */
    @Volatile
    private var currentChat: Chat? = null

    @JvmStatic
    fun getCurrentChat(): Chat? = currentChat

    @JvmStatic
    fun setCurrentChat(chat: Chat?) {
        currentChat = chat
    }
}
