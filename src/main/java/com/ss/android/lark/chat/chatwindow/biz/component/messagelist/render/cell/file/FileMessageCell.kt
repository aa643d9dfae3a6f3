/*
 * Renders a file message as one TextView: createContentView makes a bare view, and bindContent
 * refills it from the item's FileContentVO on every bind, with the name on the first line and the
 * size on the second.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.file

import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.chat.base.view.vo.message.FileContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/** A file message: the file's name over its size; a tap goes to the chat's listener to open it. */
class FileMessageCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) :
    MessageCell(chatContext, callbackHub) {
    override fun createContentView(parent: ViewGroup): View = TextView(parent.context)

    override fun bindContent(view: View, item: MessageItem2<*>) {
        // The cast throws ClassCastException for any other content type, so this cell must be
        // chosen only for file messages. formatShortFileSize turns the raw byte count into a
        // short, locale-aware size string.
        val file = item.content as FileContentVO
        (view as TextView).text = file.name + "\n" + Formatter.formatShortFileSize(view.context, file.size)
    }
}
