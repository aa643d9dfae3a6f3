/*
 * Builds the binder that draws audio messages in a secret chat and picks it for each item. The
 * factory passes a builder into createCellTransformer. The chain sets a SecretAudioMessageCell
 * renderer, the default status layout, AudioBubbleStyle, the click handler and the callback host.
 * The transformer it returns then hands out either the built binder or that binder's nested
 * cellFactory.
 */
package secretchat.cellfactory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.audio.SecretAudioMessageCell
import chat.bubble4.AudioBubbleStyle
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.base.view.vo.message.AudioContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/**
 * 音频消息渲染Cell Factory
 * [CellFactoryBuilder]
 *
 */
class AudioMessageCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    override fun isBubbleEnabled(): Boolean {
        return false
    }

    /**
     * The secret chat factory registers this transformer under this class, and its resolver keys
     * each item by the runtime class of item.content, so AudioContentVO items reach this mapper.
     */
    override val messageClass: Class<*>?
        get() = AudioContentVO::class.java

    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        val cell = SecretAudioMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub)
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(cell)
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(AudioBubbleStyle())
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .build<MessageItem2<*>>()
        // The binder is built once per createCellTransformer call and shared by every item. For
        // example, an item with isRefreshNeeded true gets cellFactory.cellFactory, and one with
        // false gets cellFactory itself.
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *> {
                return if (item.isRefreshNeeded) {
                    cellFactory.cellFactory
                } else cellFactory
            }
        }
    }
}
