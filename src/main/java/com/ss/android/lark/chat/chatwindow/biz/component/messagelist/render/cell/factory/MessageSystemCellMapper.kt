/*
 * Registers under SystemContentVO and builds a SystemMessageCell with both the bubble and the
 * status line turned off. The class and cacheText are open, so a subclass can change the one flag
 * passed to the cell. Otherwise the builder chain matches the other mappers.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.base.view.vo.message.SystemContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.system.SystemMessageCell
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/** System messages: a centred line without a bubble, its text filled in on every bind. */
open class MessageSystemCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    /**
     * The base's secretChatBubbleCell reads this when it makes a builder.
     */
    override fun isBubbleEnabled(): Boolean = false

    override val messageClass: Class<*>?
        get() = SystemContentVO::class.java

    /** Whether the cell keeps each message's filled-in text. */
    protected open val cacheText: Boolean
        get() = false

    /**
     * cacheText is read once per call, when the cell is made, so the cell keeps that value.
     */
    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        // This mapper passes its own page config with showStatus false;
        // mapperConfig.messageBubbleConfig is not used here.
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(SystemMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub, cacheText))
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(BubbleStyleBase())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .setPageConfig(MessageBubbleConfig(showStatus = false))
            .build<MessageItem2<*>>()
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            // isRefreshNeeded picks the inner cellFactory binder; any other item gets the built
            // factory.
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> =
                if (item.isRefreshNeeded) cellFactory.cellFactory else cellFactory
        }
    }
}
