/*
 * Checks the key that ChatWindowPreloadTask builds from its chat id and show position, so two
 * positions in one chat never share a key. It also checks that a DataPreloaderJob wrapping the
 * task reports the chat window loader type.
 */
package preloader

import com.ss.android.lark.chat.chatwindow.chat.preloaderv2.loader.DataPreLoaderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ChatWindowPreloadTaskTest {
    // Job: a chat window preload is keyed by chat and position, and handled by the chat window loader.
    @Test
    fun keyTellsChatsAndPositionsApart() {
        val task = ChatWindowPreloadTask("chat-1", 3)
        assertEquals("ChatWindowPreLoadTask_chatId:chat-1_showPosition:3", task.buildKey())
        assertNotEquals(task.buildKey(), ChatWindowPreloadTask("chat-1", 4).buildKey())
        assertEquals(DataPreLoaderType.CHAT_WINDOW, DataPreloaderJob(task.buildKey(), task).task.type())
    }
}
