package bot.chat

import android.content.Context
import app.chat.block.BlockDetailConfig

/** The bot chat a block shows in: the view's context and the chat page's block config (either may be missing). */
class BotChatContextImpl(val context: Context?, val blockConfig: BlockDetailConfig?)
