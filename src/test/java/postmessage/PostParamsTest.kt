/*
 * Builds PostParams with the builder and checks that buildMessage turns them into a POST message
 * for the given chat id, marked as from the current user. Its PostContent carries the title and
 * the announcement flag. Null attachments must come out as an empty list, not null.
 */
package postmessage

import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.PostContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PostParamsTest {
    // Job: a post's params make a post message of the chat, its content holding the title,
    // announcement and notify flags and the attachments (none when none are given).
    @Test
    fun paramsMakeAPostMessage() {
        val message = PostParams.builder().setTitle("Release notes").setGroupAnnouncement(true).setAttachments(null).build()
            .buildMessage("chat-1", null)
        assertEquals(Message.Type.POST, message.type)
        assertEquals("chat-1", message.chatId)
        assertTrue(message.isFromMe)
        val content = message.content as PostContent
        assertEquals("Release notes", content.title)
        assertTrue(content.isGroupAnnouncement)
        assertTrue(content.attachments.isEmpty())
    }
}
