/*
 * Subclasses supply messageClass and createCellTransformer and may turn off isBubbleEnabled. The
 * secret-chat builder reads isBubbleEnabled at each access, so an override takes effect there.
 * dependency and mapperConfig.chatContext are separate values; the shown subclasses build with
 * mapperConfig.chatContext.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import message.item.MessageItem2
import render.base.CellRegistry

/**
 * Maps one kind of message to its cell: the content class it is registered under (null: it is
 * asked for every item) and the transformer that picks the cell's binder.
 */
abstract class MessageCellMapperProvider(val dependency: ChatContext2, val mapperConfig: CellBuildParam) {
    /** Whether the cell's content sits in a styled bubble. */
    open fun isBubbleEnabled(): Boolean = true

    abstract val messageClass: Class<*>?

    abstract fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>>

    /** A fresh builder of a secret chat's bubble cells, with this mapper's bubble setting. */
    val secretChatBubbleCell: CellFactoryBuilder<*, *>
        get() = CellFactoryBuilder<BubbleStyleBase, MessageCell>(CellType.SECRET_CHAT_BUBBLE, isBubbleEnabled())
}
