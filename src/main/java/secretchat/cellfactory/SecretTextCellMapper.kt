/*
 * Builds the binder that draws text messages in a secret chat and picks it for each item. The
 * builder chain sets a SecretTextMessageCell renderer, the default status layout, a plain
 * BubbleStyleBase, the click handler and the callback host. The transformer reuses that one binder
 * and switches only on isRefreshNeeded.
 */
package secretchat.cellfactory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.base.view.vo.message.TextUrlPreviewVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import com.ss.android.lark.chat.chatwindow.secretchat.component.messagelist.render.cell.text.SecretTextMessageCell
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/**
 *
 * 密聊文本消息渲染Cell Factory
 */
class SecretTextCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    override fun isBubbleEnabled(): Boolean {
        return false
    }

    /**
     * registerProvider registers the transformer under TextUrlPreviewVO, so only items whose
     * content's runtime class is exactly that class resolve here through the factory's resolver.
     */
    override val messageClass: Class<*>?
        get() = TextUrlPreviewVO::class.java

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        val cell = SecretTextMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub)
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(cell)
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(BubbleStyleBase())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()
        // The binder is built once when the transformer is created and shared by every item. For
        // example, isRefreshNeeded true returns cellFactory.cellFactory, and false returns
        // cellFactory.
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> {
                return if (item.isRefreshNeeded) {
                    cellFactory.cellFactory
                } else cellFactory
            }
        }
    }
}
