/*
 * Builds the binder that draws file attachment messages in a secret chat and picks it for each
 * item. The builder chain sets a FileMessageCell renderer, the default status layout, a
 * FileBubbleStyle, the click handler and the callback host. The returned transformer chooses
 * between the built binder and its nested cellFactory by the item's isRefreshNeeded flag.
 */
package secretchat.cellfactory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.FileBubbleStyle
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.base.view.vo.message.FileContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.file.FileMessageCell
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatWindowDependencyUtils
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/**
 * 文件消息渲染Cell Factory
 *
 */
class FileMessageCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    override fun isBubbleEnabled(): Boolean {
        return false
    }

    /**
     * Items whose content is a FileContentVO resolve to this class through the factory's resolver,
     * because registerProvider registers the transformer under this non-null value.
     */
    override val messageClass: Class<*>?
        get() = FileContentVO::class.java

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        val cell = FileMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub)
        // FileBubbleStyle alone among these styles takes the lark context. That context is fetched
        // through ChatWindowDependencyUtils from the dependency once, when the transformer is
        // created, and not again for each item.
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(cell)
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(
                FileBubbleStyle(
                    ChatWindowDependencyUtils.getChatWindowDependencies(
                        dependency
                    ).getLarkContext()
                )
            )
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()
        // Every item shares the one binder built above. For example, isRefreshNeeded true returns
        // cellFactory.cellFactory, and false returns the outer cellFactory.
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> {
                return if (item.isRefreshNeeded) {
                    cellFactory.cellFactory
                } else cellFactory
            }
        }
    }
}
