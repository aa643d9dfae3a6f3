package com.ss.android.lark.search.result.binder.bind

import com.ss.android.lark.biz.im.api.bundle.ValreNix
import com.ss.android.lark.chatwindow.ChatNavigator
import com.ss.android.lark.utils.LarkContext

/**
 * The "view in chat" action of a search result: each binder says where its kind of result was
 * sent (the chat, its kind, the thread and its kind), and a click opens that chat.
 */
abstract class ViewInChatClickListener<T> {
    abstract fun getChatId(data: T): String

    abstract fun getChatType(data: T): Int

    abstract fun getThreadId(data: T): String

    abstract fun getThreadType(data: T): Int

    /** Opens the chat the result of row [position] was sent in; a result that names no chat opens nothing. */
    open fun handleClick(data: T, position: Int) {
        val chatId = getChatId(data)
        if (chatId.isEmpty()) return
        ChatNavigator.getInstance().openChat(LarkContext.getApplication(), ValreNix.builder().chatId(chatId).build())
    }
}
