/*
 * Checks that ThreadRootMessageCleaner.updateReactions clears trackInfo only on thread root items
 * with at least one reaction, so a root with an empty reaction list and a reply both keep theirs.
 */
package threadmsg

import com.ss.android.lark.chat.entity.message.Message
import message.item.MessageItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ThreadRootMessageCleanerTest {
    /**
     * Every item starts with trackInfo set to track, so null afterwards shows the cleaner cleared
     * it.
     */
    private fun item(type: Message.ThreadMessageType, reactions: List<Any>?) =
        MessageItem2(Message().apply { threadMessageType = type }, "text").apply {
            this.reactions = reactions
            trackInfo = "track"
        }

    @Test
    fun onlyThreadRootsWithReactionsLoseTheirTrackInfo() {
        val root = item(Message.ThreadMessageType.THREAD_ROOT_MESSAGE, listOf("thumbs_up"))
        val bareRoot = item(Message.ThreadMessageType.THREAD_ROOT_MESSAGE, emptyList())
        val reply = item(Message.ThreadMessageType.THREAD_REPLY_MESSAGE, listOf("thumbs_up"))
        ThreadRootMessageCleaner().updateReactions(listOf(root, bareRoot, reply))
        assertNull(root.trackInfo)
        assertEquals("track", bareRoot.trackInfo)
        assertEquals("track", reply.trackInfo)
    }
}
