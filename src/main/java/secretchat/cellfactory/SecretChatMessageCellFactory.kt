/*
 * Sets up the cell registry for the secret chat message list. attach first installs a resolver
 * that keys each item by the runtime class of its content. It then gathers mappers into one
 * ordered list and registers each mapper's transformer: under its messageClass when that is
 * non-null, otherwise without a class. Mappers supplied from outside through the chat dependency's
 * cellProviderRegistry are wrapped and inserted after the system mapper and before the text,
 * image, audio and file mappers.
 */
package secretchat.cellfactory

import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import app.report7.ModuleLogger
import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.AbstractCellFactory
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellMapperProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCellRenderProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageSystemCellMapper
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.UnknownMessageMapperProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.system.MessageSystemCellMapperV2
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.system.open.SystemContentUtilV2
import com.ss.android.lark.log.Log
import message.item.MessageItem2
import render.base.CellRegistry
import render.base.ItemListener
import view.ApiProxy

/**
 * 密聊消息Cell工厂类
 *
 */
class SecretChatMessageCellFactory(
    chatContext: ChatContext2,
    itemListener: ItemListener<MessageItem2<*>>?,
    messageListener: ChatMessageListener?
) :
    AbstractCellFactory(chatContext, itemListener, messageListener) {
    override fun attach(registry: CellRegistry<MessageItem2<*>>) {
        // The resolver is installed before any register call.
        setClassResolver(registry)
        // One CellBuildParam, holding the chat context, callback hub and click handler, is shared
        // by every built-in mapper and every wrapped external one.
        val buildParam = CellBuildParam(chatContext, callbackHub, clickHandler)
        // The order of this list is the order of registration. The recall/burned mapper comes
        // first, then the placeholder, the system mapper, the external mappers, text, image,
        // audio, file, and the unknown-message mapper last.
        val providers = ArrayList<MessageCellMapperProvider>()
        // 已撤回Cell
        ApiProxy.addToArrayList(
            providers,
            RecallOrBurnedCellMapper(chatContext, buildParam)
        )

        // 解密失败占位Cell
        ApiProxy.addToArrayList(
            providers,
            SecretPlaceHolderCellMapper(chatContext, buildParam)
        )
        // This flag chooses MessageSystemCellMapperV2 or MessageSystemCellMapper. Exactly one of
        // them is added at this position in the list.
        if (SystemContentUtilV2.isSecretRenderOptimizeEnabled) {
            ModuleLogger.d(
                "modules/biz/im/chat/",
                "SecretChatMessageCellFactory",
                "48"
            )
            Log.i("SecretChatMessageCellFactory", "use new system message mapper")
            // 系统消息 Cell(使用新处理逻辑)
            ApiProxy.addToArrayList(
                providers,
                MessageSystemCellMapperV2(chatContext, buildParam)
            )
        } else {
            // 系统消息 Cell
            ApiProxy.addToArrayList(
                providers,
                MessageSystemCellMapper(chatContext, buildParam)
            )
        }

        // 外部注册的Provider解析
        providers.addAll(createProviders(buildParam))

        // 密聊文本消息
        ApiProxy.addToArrayList(
            providers,
            SecretTextCellMapper(chatContext, buildParam)
        )

        // 图片消息
        ApiProxy.addToArrayList(
            providers,
            ImageMessageCellMapper(chatContext, buildParam)
        )

        // 音频消息
        ApiProxy.addToArrayList(
            providers,
            AudioMessageCellMapper(chatContext, buildParam)
        )

        // 附件消息
        ApiProxy.addToArrayList(
            providers,
            FileMessageCellMapper(chatContext, buildParam)
        )

        // 未知消息(保底)
        ApiProxy.addToArrayList(
            providers,
            UnknownMessageMapperProvider(chatContext, buildParam)
        )

        // 注册Providers
        for (provider in providers) {
            // Registered one by one in list order.
            registerProvider(registry, provider)
        }
    }

    private fun registerProvider(
        registry: CellRegistry<MessageItem2<*>>,
        provider: MessageCellMapperProvider
    ) {
        // The provider's own secretChatBubbleCell property is passed as the builder, so each
        // mapper configures the builder it supplies itself.
        val transformer = provider.createCellTransformer(provider.secretChatBubbleCell)
        val clz = provider.messageClass
        // For example, the recall/burned and placeholder mappers return null here and go through
        // the class-less register overload. ImageMessageCellMapper returns ImageContentVO and is
        // registered under that class.
        if (clz != null) {
            registry.register(clz, transformer)
        } else {
            registry.register(transformer)
        }
    }

    /**
     * 解析外部注册的provider
     */
    private fun createProviders(buildParam: CellBuildParam): List<MessageCellMapperProvider> {
        // The factories are read from the chat dependency's cellProviderRegistry at each attach.
        // An empty result adds nothing to the list.
        val providers =
            ServiceLocator.getChatDependency().cellProviderRegistry.getCellProviderFactories()
        val result =
            ArrayList<MessageCellMapperProvider>()
        for (factory in providers) {
            // Each external factory is wrapped in a MessageCellRenderProvider with the same chat
            // context and build parameter as the built-in mappers.
            val provider = MessageCellRenderProvider(chatContext, buildParam, factory)
            ApiProxy.addToArrayList(result, provider)
        }
        return result
    }

    private fun setClassResolver(registry: CellRegistry<MessageItem2<*>>) {
        registry.setClassResolver(CellClassResolver)
    }

    /**
     * A single shared resolver with no state of its own, installed by setClassResolver.
     */
    object CellClassResolver : CellRegistry.ClassResolver {
        override fun resolveClass(item: Any?): Class<*> {
            // The argument must be a non-null MessageItem2, or the cast throws. The class returned
            // is the runtime class of item.content, for example AudioContentVO for an audio
            // message.
            return getContentClass(item as MessageItem2<*>)
        }

        // 按消息内容的类型区分Cell
        private fun getContentClass(item: MessageItem2<*>): Class<*> {
            return item.content.javaClass
        }
    }

    companion object {
        /**
         * 创建密聊消息Cell工厂类
         *
         * @param chatContext     Chat数据流
         * @param itemListener    Cell代理回调
         * @param messageListener 消息事件回调
         * @return 密聊消息Cell工厂
         */
        @JvmStatic
        fun create(
            chatContext: ChatContext2,
            itemListener: ItemListener<MessageItem2<*>>?,
            messageListener: ChatMessageListener?
        ): AbstractCellFactory {
            // Returned as AbstractCellFactory. @JvmStatic lets Java callers reach create as a
            // static method.
            return SecretChatMessageCellFactory(chatContext, itemListener, messageListener)
        }
    }
}
