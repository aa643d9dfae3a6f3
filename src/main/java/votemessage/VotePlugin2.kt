/*
 * Plugs vote messages into the IM extension host: a single install call registers a chat extension
 * provider, a message action interceptor, a module registry and a message handler factory.
 */
package votemessage

import com.ss.android.lark.biz.im.api.extension.ImExtensionType
import com.ss.android.lark.biz.im.api.extension.ImPlugin
import com.ss.android.lark.vote.message.cell.VoteChatExtensionProvider
import com.ss.android.lark.vote.message.cell.VoteModuleRegistry
import imextension.ImExtensionHost
import imextension.ImExtensionPlugin
import messageaction.VoteMessageAction
import vote.message.parser.VoteMessageHandlerFactory

@ImPlugin
class VotePlugin2 : ImExtensionPlugin {

    /**
     * Each call passes new instances, except for the interceptor, which is given as a class rather
     * than an instance.
     */
    override fun install(host: ImExtensionHost) {
        host.registerChatExtensionProvider(VoteChatExtensionProvider())
        host.registerExtension(
            ImExtensionType.MESSAGE_ACTION_INTERCEPTOR,
            VoteMessageAction::class.java
        )
        host.registerModuleRegistry(VoteModuleRegistry())
        host.registerMessageHandlerFactory(VoteMessageHandlerFactory())
    }

}
