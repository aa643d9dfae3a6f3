/*
 * Picks the binder for messages shown as recalled or burned in a secret chat, or returns null when
 * an item fits neither form. Two binders are prepared up front. One is a RecallOrBurnedMessageCell
 * built through the builder chain with page config. The other is a
 * SecretRecallMsgSystemMessageCell used as is. The select logic combines the new-recall switch,
 * read from the lark context, with the item's flags.
 */
package secretchat.cellfactory

import app.list.model.CellFactoryBuilder
import app.list.model.ChatContext2
import chat.bubble4.BubbleStyleBase
import chat.bubble5.BaseBubbleStyleProvider
import chat.recall.SecretRecallMsgSystemMessageCell
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellType
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.RecallTalreRel
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.state.RecallOrBurnedMessageCell
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatWindowDependencyUtils
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemBinder

/**
 * 已撤回或已焚毁消息的Cell
 */
class RecallOrBurnedCellMapper(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageCellMapperProvider(dependency, cellBuildParam) {
    override fun createCellTransformer(builder: CellFactoryBuilder<*, *>): CellRegistry.Transformer<MessageItem2<*>> {
        // The style depends on the builder's cellType. For example, NORMAL_CHAT_CARD gets
        // BaseBubbleStyleProvider, and any other type gets a plain BubbleStyleBase.
        val style: BubbleStyleBase =
            if (builder.cellType == CellType.NORMAL_CHAT_CARD) BaseBubbleStyleProvider() else BubbleStyleBase()
        val cellFactory = builder.setContext(mapperConfig.chatContext)
            .setRenderer(RecallOrBurnedMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub))
            .setStatusLayoutProvider(DefaultStatusLayoutProvider())
            .setProvider(style)
            .setChatRegistry(mapperConfig.clickHandler)
            .setHost(mapperConfig.callbackHub)
            .setPageConfig(mapperConfig.messageBubbleConfig)
            .build<MessageItem2<*>>()
        // Created directly rather than through the builder, so it gets none of the style, status
        // layout, click handler or page config settings above.
        val noQuoteBurnedCellFactory: ItemBinder<MessageItem2<*>, *> =
            SecretRecallMsgSystemMessageCell(mapperConfig.chatContext, mapperConfig.callbackHub)
        return object : CellRegistry.Transformer<MessageItem2<*>> {
            override fun select(item: MessageItem2<*>): ItemBinder<MessageItem2<*>, *>? {
                // Since && binds tighter than ||, the full binder is chosen when any of these
                // holds: the switch is off and the item is urgent; the switch is on, the item is
                // urgent and it is a thread root; isSeqUnbounded is set; or the item is recalled
                // and not deleted. The switch is looked up again from the dependency at each
                // check.
                return if (!RecallTalreRel.isNewRecallEnabled(
                        ChatWindowDependencyUtils.getChatWindowDependencies(
                            dependency
                        ).getLarkContext()
                    ) && item.isUrgent ||
                    RecallTalreRel.isNewRecallEnabled(
                        ChatWindowDependencyUtils.getChatWindowDependencies(
                            dependency
                        ).getLarkContext()
                    ) && item.isUrgent && item.isThreadRootMessage ||
                    item.isSeqUnbounded ||
                    item.isRecalled2 && !item.isDeleted2
                ) {
                    if (item.isRefreshNeeded) {
                        cellFactory.cellFactory
                    } else cellFactory
                } else if (RecallTalreRel.isNewRecallEnabled(
                        ChatWindowDependencyUtils.getChatWindowDependencies(
                            dependency
                        ).getLarkContext()
                    ) &&
                    item.isUrgent && !item.isThreadRootMessage
                ) {
                    // For example, with the switch on, isUrgent true, isThreadRootMessage false,
                    // isSeqUnbounded false and isRecalled2 false, the first test fails and this
                    // binder is returned. With the switch off and none of the first-branch flags
                    // set, select returns null.
                    noQuoteBurnedCellFactory
                } else null
            }
        }
    }

    /**
     * Null makes registerProvider register this transformer without a content class, so it is not
     * tied to one content type.
     */
    override val messageClass: Class<*>?
        get() = null
}
