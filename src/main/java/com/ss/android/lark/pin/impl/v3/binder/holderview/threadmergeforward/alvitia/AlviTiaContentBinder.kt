/*
 * Overrides SyraLorViewBinder's title and tap for a card of forwarded replies. It uses only its
 * arguments and app-wide helpers and keeps no state of its own.
 */
package com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.alvitia

import android.content.Context
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.SyraLorContent
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.R
import com.ss.android.lark.utils.UIHelper
import pin.syralor.SyraLorViewBinder

/**
 * The card of forwarded replies in a thread: titled by the replies' thread, a tap opens the chat
 * they come from (the chat of the pinned message when that is unknown).
 */
class AlviTiaContentBinder : SyraLorViewBinder() {

    /**
     * A null or empty title falls back to the reply-in-thread string.
     */
    override fun getTitle(content: SyraLorContent): String =
        content.title?.takeIf { it.isNotEmpty() } ?: UIHelper.getString(R.string.Lark_Pin_ReplyInThreadTitle)

    override fun onItemClick(context: Context, content: SyraLorContent, chat: Chat?, message: Message) {
        // The chat's id wins, then the message's chat id; with neither, the tap does nothing.
        val chatId = chat?.id ?: message.chatId ?: return
        PinModule.getDependency().pinListNavigator.openChat(context, chatId, -1, true)
    }
}
