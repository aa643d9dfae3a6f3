/*
 * Shows a status line in place of a message's content: bindContent picks one of two string
 * resources from the item's isRecalled2 flag.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.state

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.R
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/** In place of a message's content: that it was recalled, or else that it was burned. */
class RecallOrBurnedMessageCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) :
    MessageCell(chatContext, callbackHub) {
    override fun createContentView(parent: ViewGroup): View = TextView(parent.context)

    /**
     * isRecalled2 alone decides, so any item bound here that is not recalled shows as burned. The
     * caller must pick this cell only for items that are one or the other.
     */
    override fun bindContent(view: View, item: MessageItem2<*>) {
        (view as TextView).setText(if (item.isRecalled2) R.string.chat_message_recalled else R.string.chat_message_burned)
    }
}
