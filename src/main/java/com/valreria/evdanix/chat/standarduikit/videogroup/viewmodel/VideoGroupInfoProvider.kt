package com.valreria.evdanix.chat.standarduikit.videogroup.viewmodel

import com.valreria.im.bean.message.Message

/** What a related-video group asks its chat page: the long-press action and the values its events carry. */
interface VideoGroupInfoProvider {
    fun performLongPress()
    fun getBotId(): String?
    fun getChatType(): String?
    fun getConversationId(): String?
    fun getCurrentPage(): String?
    fun getEnterFrom(): String?
    fun isCollected(): Boolean?
    fun isMessageInList(message: Message): Boolean?
    fun getListSignature(): String?
}
