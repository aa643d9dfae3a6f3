/*
 * Sets the contract between the thread detail page's view and the page that hosts it. The view
 * reads the thread's id, topic, first message, chat, the current user and its flags from the
 * delegate, and calls back into it when translation is tapped.
 */
package com.ss.android.lark.threaddetail

import com.ss.android.lark.chat.entity.thread.ThreadTopic
import com.ss.android.lark.chat.export.entity.chat.OpenChat
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import message.translate.MessageSenderInfo

/** The thread detail page's view. */
class ThreadDetailView2 {
    /** What the thread detail page's view reads from, and calls back into, the page that shows it. */
    interface ThreadDetailViewDelegate {
        val threadId: String
        val topic: ThreadTopic
        /** The topic's first message; null until it is loaded. */
        val topicMessageInfo: MessageSenderInfo?
        /** The thread's chat; null until it is loaded. */
        val chat: OpenChat?
        val currentChatter: OpenChatter
        val canEditMessage: Boolean
        val isReactionEnabled: Boolean
        val hasDraft: Boolean
        val isSelectionMode: Boolean

        fun getCurrentChatChatter(): OpenChatter

        /**
         * Called by the view when the translate action is tapped; the host decides what follows.
         */
        fun onTranslateClick()
    }
}
