package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import message.item.MessageItem2
import render.base.ItemListener

/**
 * What every cell mapper of one chat builds its cells with: the chat, the listener of content taps
 * ([callbackHub]), the listener of row clicks ([clickHandler]) and the page's bubble config.
 */
class CellBuildParam @JvmOverloads constructor(
    val chatContext: ChatContext2,
    val callbackHub: ChatMessageListener?,
    val clickHandler: ItemListener<MessageItem2<*>>?,
    val messageBubbleConfig: MessageBubbleConfig = MessageBubbleConfig()
)
