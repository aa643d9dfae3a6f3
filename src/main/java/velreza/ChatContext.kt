/*
 * Bundles what a markdown answer's renderer needs in one holder of read-only fields. The message,
 * bot and chat param are required, and every other piece defaults to null, 0 or false. eventExtra
 * is a function rather than a map, so the extras are computed on each call instead of fixed at
 * construction; both the function and its result may be null.
 */
package velreza

import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.api.MessageAdapter2
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

/**
 * Where an answer's markdown text sits: its message and block, the bot and what the chat was
 * opened with, the message list, the answer's place in it, and the chat's modes. [eventExtra]
 * gives the extra params every event of the chat carries.
 */
class ChatContext(
    val message: Message,
    val botModel: BotModel,
    val chatParam: ChatParam,
    val messageAdapter: MessageAdapter2? = null,
    val componentProvider: ComponentProvider? = null,
    val block: Block? = null,
    val index: Int = 0,
    val isImmersive: Boolean? = null,
    val isHistoryMode: Boolean = false,
    val isThinkingProgress: Boolean = false,
    val eventExtra: (() -> Map<String, Any?>?)? = null,
) {
    /** The chat's components; the conversation component knows the bot the chat is with. */
    class ComponentProvider(val cvsComponent: CvsComponent?)

    class CvsComponent(val botId: String?)
}
