/*
 * Gives a thread's menu options read-only facts about the thread, its chat and chatter, and the
 * page hosting it, plus a tracking call. Options read all this state through one interface rather
 * than from the page.
 */
package com.ss.android.lark.biz.im.extension.thread.option

import android.content.Context
import chat.message3.MessageInfo2
import com.ss.android.lark.chat.export.entity.chat.OpenChat
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import message.translate.MessageSenderInfo

/** What a thread's options (its menu's actions) read about the thread and the page they show on. */
interface ThreadOptionContext {
    /** The pages that show a thread's options. */
    enum class Page {
        /**
         * The thread detail page is the only page listed.
         */
        THREAD_DETAIL,
    }

    val context: Context
    val page: Page
    val threadId: String
    val isThreadOpen: Boolean
    val isGroupChat: Boolean
    val isChatDisabled: Boolean
    val isMessageRecalled: Boolean
    val isThreadDetail: Boolean
    val isSelfThread: Boolean
    val isMuted: Boolean
    val router: MessageInfo2<*>?
    val chat: OpenChat
    val chatter: OpenChatter
    val stateHolder: MessageSenderInfo?

    /** Sends the option's tracking [event] with its [extra]. */
    fun trackEvent(event: String, extra: String)
}
