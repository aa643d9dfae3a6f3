/*
 * Shows a secret chat's text message in a plain TextView whose selection is switched off when the
 * view is made; each bind only swaps the text.
 */
package com.ss.android.lark.chat.chatwindow.secretchat.component.messagelist.render.cell.text

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.chat.base.view.vo.message.TextUrlPreviewVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/** A secret chat's text message; its text can't be selected, so it can't be copied out of the chat. */
class SecretTextMessageCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) :
    MessageCell(chatContext, callbackHub) {
    override fun createContentView(parent: ViewGroup): View = TextView(parent.context).apply {
        // Set once when the view is created, not on each bind, because the setting stays with the
        // view across rebinds.
        setTextIsSelectable(false)
    }

    /**
     * The cast needs the item's content to be a TextUrlPreviewVO; any other content throws
     * ClassCastException.
     */
    override fun bindContent(view: View, item: MessageItem2<*>) {
        (view as TextView).text = (item.content as TextUrlPreviewVO).text
    }
}
