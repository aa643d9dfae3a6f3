package chat.prirovo

import androidx.recyclerview.widget.RecyclerView
import app.chat.block.BlockHost
import app.markdown2.MarkdownCodeViewUIConfig
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message

/**
 * What a markdown code view renders: the message (its content is the markdown) from which
 * [index] of its blocks, the chat it is in (bot, conversation, list, page), how it looks, and
 * whether a typing mark follows the text while it still streams in ([needAddTypLump]).
 */
data class FlowMarkdownCodeVMData(
    val botId: String?,
    val message: Message,
    val hasHeightOverride: Boolean,
    val conversationId: String?,
    val index: Int,
    val messageType: Int?,
    val chatListView: RecyclerView?,
    val botModelGetter: () -> BotModel?,
    val chatParamGetter: () -> ChatParam?,
    val markdownConfig: MarkdownCodeViewUIConfig,
    val extrasProvider: (() -> Map<String, Any>?)?,
    val chatView: String?,
    val dataIdentifier: String,
    val extraText: String?,
    val canShowTTS: Boolean,
    val needAddTypLump: Boolean,
    val initialFoldState: Boolean?,
    val chatApi: BlockHost.ChatApi?,
    val chatRepoConfig: Any?,
)
