/*
 * Callers use the companion itself as the service, so the interface name alone answers these calls
 * from any page without a lookup. The top chat key comes from the facade and never from a
 * registered implementation. The other two calls look the implementation up each time and return
 * null when it is missing or when it answers null.
 */
package com.valreria.platform.spi

import app.welbelio.WelbeLioFacade
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * What the chat pages tell the events of the pages they open: the chat in front, and for a chat (by
 * its unique key) its base message and type. The companion answers with the chat in front that the
 * chat pages set ([WelbeLioFacade.implTopResumedChatKey]) and hands the rest on to the service the
 * chat registers; with none registered, a chat has no base message and no type.
 */
interface IAIChatControlTraceService {
    /** The bot and conversation of a chat. */
    interface ChatBaseMessage {
        fun getBotId(): String?

        fun getConversationId(): String?

        fun getBotConversationType(): Int?
    }

    fun getTopResumedChatKey(): String?

    fun getChatBaseMessage(chatKey: String?): ChatBaseMessage?

    fun getChatType(chatKey: String?): String?

    companion object : IAIChatControlTraceService {
        private fun service(): IAIChatControlTraceService? =
            ServiceManager.get().getService(IAIChatControlTraceService::class.java)

        // A registered implementation's own getTopResumedChatKey is never consulted through the
        // companion.
        override fun getTopResumedChatKey(): String? = WelbeLioFacade.implTopResumedChatKey

        override fun getChatBaseMessage(chatKey: String?): ChatBaseMessage? = service()?.getChatBaseMessage(chatKey)

        override fun getChatType(chatKey: String?): String? = service()?.getChatType(chatKey)
    }
}
