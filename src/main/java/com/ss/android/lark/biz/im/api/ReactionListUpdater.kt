/*
 * The callback that refreshes a list's message items after their reactions change.
 */
package com.ss.android.lark.biz.im.api

import message.item.MessageItem2

/** Updates the message items of a list once their reactions have changed. */
interface ReactionListUpdater {
    fun updateReactions(items: List<MessageItem2<*>>)
}
