/*
 * Collects the parts of a message cell through chained setters and turns them into a
 * BubbleCellFactory with build. Only the renderer must be set before build. The status provider
 * and page config start as fresh defaults, and the style, listener and host may stay null. Each
 * build makes a new factory from the values set so far, so one builder can be built again after a
 * setter changes.
 */
package app.list.model

import app.callback2.ChatMessageListener
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellType
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageBubbleConfig
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2
import render.base.ItemListener

/**
 * Builds the binder of one kind of message cell of a [cellType] chat: a bubble (styled by [S]
 * when [bubbleEnabled]) holding the content that the renderer [R] draws, with a status line under
 * it. The renderer is required; the rest has defaults.
 */
class CellFactoryBuilder<S : BubbleStyleBase, R : MessageCell>(
    val cellType: CellType,
    private val bubbleEnabled: Boolean
) {
    private var context: ChatContext2? = null
    private var renderer: R? = null
    private var statusLayoutProvider: DefaultStatusLayoutProvider = DefaultStatusLayoutProvider()
    private var style: S? = null
    private var clickHandler: ItemListener<MessageItem2<*>>? = null
    private var host: ChatMessageListener? = null
    private var pageConfig: MessageBubbleConfig = MessageBubbleConfig()

    fun setContext(context: ChatContext2): CellFactoryBuilder<S, R> = apply { this.context = context }

    /**
     * The cast to R is unchecked under erasure, so a renderer of another MessageCell class is not
     * caught here.
     */
    @Suppress("UNCHECKED_CAST")
    fun setRenderer(renderer: MessageCell): CellFactoryBuilder<S, R> = apply { this.renderer = renderer as R }

    fun setStatusLayoutProvider(provider: DefaultStatusLayoutProvider): CellFactoryBuilder<S, R> =
        apply { this.statusLayoutProvider = provider }

    @Suppress("UNCHECKED_CAST")
    fun setProvider(style: BubbleStyleBase): CellFactoryBuilder<S, R> = apply { this.style = style as S }

    fun setChatRegistry(clickHandler: ItemListener<MessageItem2<*>>?): CellFactoryBuilder<S, R> =
        apply { this.clickHandler = clickHandler }

    fun setHost(host: ChatMessageListener?): CellFactoryBuilder<S, R> = apply { this.host = host }

    fun setPageConfig(config: MessageBubbleConfig): CellFactoryBuilder<S, R> = apply { this.pageConfig = config }

    @Suppress("UNCHECKED_CAST")
    fun <T : MessageItem2<*>> build(): BubbleCellFactory<T> {
        // Without a renderer, build throws IllegalStateException with this message.
        val cell = checkNotNull(renderer) { "a cell needs its renderer" }
        // A disabled bubble drops any style that was set, and an enabled one without a style gets
        // a plain BubbleStyleBase. forceRebind starts false, so the built cell skips unchanged
        // content, and its cellFactory gives the forcing copy.
        val factory = BubbleCellFactory<T>(
            cell,
            if (bubbleEnabled) style ?: BubbleStyleBase() else null,
            statusLayoutProvider,
            host,
            pageConfig,
            false
        )
        // The listener is set before the factory is returned, so a cellFactory copy made later
        // inherits it.
        factory.setListener(clickHandler as ItemListener<T>?)
        return factory
    }
}
