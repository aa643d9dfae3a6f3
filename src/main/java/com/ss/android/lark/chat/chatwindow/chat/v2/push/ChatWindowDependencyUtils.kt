/*
 * Chooses the dependencies object for a chat context: the context itself when it implements
 * ChatWindowDependencies, else a shared fallback built on the application.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.push

import android.content.Context
import app.list.model.ChatContext2
import com.ss.android.lark.utils.LarkContext

/** Finds what a chat window gives its cells: a chat context that provides it, else the running application. */
object ChatWindowDependencyUtils {
    interface ChatWindowDependencies {
        fun getLarkContext(): Context
    }

    /**
     * One shared instance that fetches the application on every call rather than keeping it.
     */
    private val APPLICATION = object : ChatWindowDependencies {
        override fun getLarkContext(): Context = LarkContext.getApplication()
    }

    /**
     * as? yields null for a context that does not implement the interface, and the elvis then
     * returns APPLICATION, so the result is never null.
     */
    @JvmStatic
    fun getChatWindowDependencies(chatContext: ChatContext2): ChatWindowDependencies =
        chatContext as? ChatWindowDependencies ?: APPLICATION
}
