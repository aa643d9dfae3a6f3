/*
 * Subclasses build the view in createContentView and fill it in bindContent, which casts the view
 * back to what they built, as the unknown-message cell does with its TextView.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import android.view.View
import android.view.ViewGroup
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import message.item.MessageItem2

/** Draws the content of one kind of message inside its bubble: makes the content view and binds an item to it. */
abstract class MessageCell(val chatContext: ChatContext2, val callbackHub: ChatMessageListener?) {
    abstract fun createContentView(parent: ViewGroup): View

    abstract fun bindContent(view: View, item: MessageItem2<*>)
}
