/*
 * Builds the binder that draws image messages in a secret chat and picks it for each item. The
 * builder chain sets a RoundedImageMessageCell renderer, the default status layout,
 * ImageBubbleStyle, the click handler and the callback host. The returned transformer reuses that
 * single binder and switches only on isRefreshNeeded.
 */
package secretchat.cellfactory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.ImageBubbleStyle
import chat.image2.RoundedImageMessageCell
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.base.view.vo.message.ImageContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/**
 *
 * 图片消息渲染Cell Factory
 */
class ImageMessageCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    override fun isBubbleEnabled(): Boolean {
        return false
    }

    /**
     * registerProvider registers the transformer under this class, so items whose content's
     * runtime class is ImageContentVO resolve here.
     */
    override val messageClass: Class<*>?
        get() = ImageContentVO::class.java

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        val cell = RoundedImageMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub)
        val cellFactory = builder
            .setContext(mapperConfig.chatContext)
            .setRenderer(cell)
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(ImageBubbleStyle())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()
        // Built once per createCellTransformer call, not once per item. For example,
        // isRefreshNeeded true yields cellFactory.cellFactory, and false yields cellFactory.
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> {
                return if (item.isRefreshNeeded) {
                    cellFactory.cellFactory
                } else cellFactory
            }
        }
    }
}
