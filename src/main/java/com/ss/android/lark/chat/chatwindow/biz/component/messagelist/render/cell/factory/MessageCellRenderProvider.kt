/*
 * Adapts a registered CellProviderRegistry.Factory to the mapper interface. The served class and
 * the content cell both come from the factory; the rest of the builder setup matches the other
 * mappers.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/** The mapper of a cell that another module registered ([CellProviderRegistry]) for its content class. */
class MessageCellRenderProvider(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam,
    private val factory: CellProviderRegistry.Factory
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    /**
     * Read from the factory on each access.
     */
    override val messageClass: Class<*>?
        get() = factory.messageClass

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        // factory.createCell runs once for each call of createCellTransformer, not once per item.
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(factory.createCell(mapperConfig.chatContext, mapperConfig.callbackHub))
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(BubbleStyleBase())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            // Items flagged isRefreshNeeded get the built factory's inner cellFactory binder; all
            // others get the built factory itself.
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> =
                if (item.isRefreshNeeded) cellFactory.cellFactory else cellFactory
        }
    }
}
