/*
 * Renders the same fixed string for every item, whatever its content. Passing null to MessageCell
 * leaves the cell with no listener.
 */
package com.ss.android.lark.chat.chatwindow.secretchat.component.messagelist.render.cell.decryptfailed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.model.ChatContext2
import com.ss.android.lark.R
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/** In place of a secret message that could not be decrypted: a line saying so (it takes no taps). */
class SecretPlaceHolderMessageCell(chatContext: ChatContext2) : MessageCell(chatContext, null) {
    override fun createContentView(parent: ViewGroup): View = TextView(parent.context)

    /**
     * The item is never read, so any item binds the same way and no cast can fail here.
     */
    override fun bindContent(view: View, item: MessageItem2<*>) {
        (view as TextView).setText(R.string.chat_secret_decrypt_failed)
    }
}
