/*
 * Subclasses get the chat and both listeners from the constructor and register their cells in
 * attach. The listeners are only renamed: itemListener becomes clickHandler and messageListener
 * becomes callbackHub.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemListener

/** Registers the cells of a chat's message list in a [CellRegistry]. */
abstract class AbstractCellFactory(
    protected val chatContext: ChatContext2,
    itemListener: ItemListener<MessageItem2<*>>?,
    messageListener: ChatMessageListener?
) {
    protected val callbackHub: ChatMessageListener? = messageListener
    protected val clickHandler: ItemListener<MessageItem2<*>>? = itemListener

    abstract fun attach(registry: CellRegistry<MessageItem2<*>>)
}
