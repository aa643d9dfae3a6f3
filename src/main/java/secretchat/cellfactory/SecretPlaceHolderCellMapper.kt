/*
 * Provides the cell shown when a secret chat message fails to decrypt. The builder chain sets a
 * SecretPlaceHolderMessageCell renderer, the default status layout, a plain BubbleStyleBase, the
 * click handler and the callback host. The transformer returns that binder only for items whose
 * isQuoteVisible is true.
 */
package secretchat.cellfactory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import com.ss.android.lark.chat.chatwindow.secretchat.component.messagelist.render.cell.decryptfailed.SecretPlaceHolderMessageCell
import message.item.MessageItem2
import render.base.CellRegistry

/**
 * 密聊消息解密失败时的占位Cell
 *
 */

class SecretPlaceHolderCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    /**
     * Null means the transformer is registered without a content class.
     */
    override val messageClass: Class<*>?
        get() = null

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(SecretPlaceHolderMessageCell(mapperConfig.chatContext))
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(BubbleStyleBase())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()

        return object : CellRegistry.Transformer<MessageItem2<*>> {
            // For example, isQuoteVisible true and isRefreshNeeded true gives
            // cellFactory.cellFactory. isQuoteVisible true and isRefreshNeeded false gives
            // cellFactory. isQuoteVisible false gives null, whatever the refresh flag.
            override fun select(item: MessageItem2<*>) =
                if (item.isQuoteVisible) {
                    if (item.isRefreshNeeded) {
                        cellFactory.cellFactory
                    } else cellFactory
                } else null
        }
    }
}
