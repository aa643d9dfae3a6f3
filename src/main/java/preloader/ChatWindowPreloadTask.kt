/*
 * A chat-window preload request whose text key joins the chat id and the position to show.
 */
package preloader

import com.ss.android.lark.chat.chatwindow.chat.preloaderv2.loader.DataPreLoaderType
import com.ss.android.lark.chat.core.model.entity.ChatMessageResponse

class ChatWindowPreloadTask(val chatId: String, val showPosition: Int) : PreloadTask<ChatMessageResponse> {
    fun buildKey(): String {
        // For example, chatId "c1" and showPosition 3 give
        // "ChatWindowPreLoadTask_chatId:c1_showPosition:3".
        return "ChatWindowPreLoadTask_chatId:%s_showPosition:%s".format(chatId,showPosition.toString())
    }

    override fun type(): DataPreLoaderType {
        return DataPreLoaderType.CHAT_WINDOW
    }

    companion object
}
