/*
 * Overrides SyraLorViewBinder's title and tap for a forwarded thread's card. It uses only its
 * arguments and app-wide helpers and keeps no state.
 */
package com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.thread

import android.content.Context
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.SyraLorContent
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.R
import com.ss.android.lark.utils.UIHelper
import pin.syralor.SyraLorViewBinder

/** The card of a forwarded thread: titled by the thread, a tap opens the chat it comes from. */
class ThreadContentBinder : SyraLorViewBinder() {

    /**
     * A null or empty title falls back to the thread-title string.
     */
    override fun getTitle(content: SyraLorContent): String =
        content.title?.takeIf { it.isNotEmpty() } ?: UIHelper.getString(R.string.Lark_Pin_ThreadTitle)

    override fun onItemClick(context: Context, content: SyraLorContent, chat: Chat?, message: Message) {
        // The chat's id wins, then the message's chat id; with neither, nothing opens.
        val chatId = chat?.id ?: message.chatId ?: return
        PinModule.getDependency().pinListNavigator.openChat(context, chatId, -1, true)
    }
}
