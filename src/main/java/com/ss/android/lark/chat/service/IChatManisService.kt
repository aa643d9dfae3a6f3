/*
 * Two ways in: by the chat's id, or by a chatter's id.
 */
package com.ss.android.lark.chat.service

/** Opens chats for other processes (the remote service they reach over IPC). */
interface IChatManisService {
    fun openChatByChatId(chatId: String)

    fun openChatByChatterId(chatterId: String)
}
