package com.ss.android.lark.im.sdk.service

import com.ss.android.lark.chat.entity.chat.Chat

/**
 * Stand-in for the IM SDK's service (its local database of chats, kept in step with the server).
 * No database or server is here, so no chat is known: [getChatById] answers null.
 */
open class ImSdkService {
    open fun getChatById(chatId: String?): Chat? = null

    companion object {
        private val instance = ImSdkService()

        @JvmStatic
        fun getInstance(): ImSdkService = instance
    }
}
