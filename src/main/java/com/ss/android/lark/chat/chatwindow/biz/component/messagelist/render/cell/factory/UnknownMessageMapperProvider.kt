/*
 * A catch-all mapper: messageClass is null, and its private cell shows one fixed string in a plain
 * TextView, whatever the item holds. The builder chain is the same as the registered-cell
 * mapper's, and the bubble stays on through the base's default.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.R
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/** The last mapper: any message that no other cell takes shows a "not supported" line in a bubble. */
class UnknownMessageMapperProvider(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    override val messageClass: Class<*>?
        get() = null

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        // The cell is made once per call of createCellTransformer and holds no state of its own.
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(UnknownMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub))
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(BubbleStyleBase())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            // Same split as the other mappers: isRefreshNeeded items get the inner cellFactory
            // binder.
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> =
                if (item.isRefreshNeeded) cellFactory.cellFactory else cellFactory
        }
    }

    private class UnknownMessageCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) :
        MessageCell(chatContext, callbackHub) {
        /**
         * A bare TextView with no layout params or styling; bindContent sets its text.
         */
        override fun createContentView(parent: ViewGroup): View = TextView(parent.context)

        /**
         * Every item gets the same string resource. The cast relies on createContentView having
         * made a TextView.
         */
        override fun bindContent(view: View, item: MessageItem2<*>) {
            (view as TextView).setText(R.string.chat_message_unsupported)
        }
    }
}
