/*
 * Checks that ChatModelImpl writes inserted messages into the meeting's chat view, so the model's
 * unread count follows that view: two inserted messages count as 2, and marking all read on the
 * chat view brings the count back to 0.
 */
package pj8

import app.meeting.service.MeetingServiceImpl
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import meeting.reaction.InteractionMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatModelImplTest {
    @Test
    fun insertedMessagesReachTheMeetingChatAndCountAsUnread() {
        val meeting = MeetingServiceImpl(null)
        val model: ChatModel2 = ChatModelImpl(meeting, ChatModelFactory(MeetingModelContainer()))
        model.insertMessages(arrayListOf(InteractionMessage("m1"), InteractionMessage("m2")), 0)
        assertEquals(2, model.getUnreadCount())
        meeting.getMeeting().getModules().getChatView().markAllRead()
        assertEquals(0, model.getUnreadCount())
    }
}
