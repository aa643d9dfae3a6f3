/*
 * Robolectric test that ReactionViewImpl passes its calls on to the meeting's reaction module. It
 * creates a meeting through MeetingSessionManager and builds the view from that meeting's service
 * and model container. It then reads back the MeetingReactionView returned by the module manager
 * to see what arrived.
 */
package reaction

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCRecentReaction
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.reaction.MeetingReactionView
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import meeting.reaction.InteractionMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reaction presenter's view: each call lands on the meeting's reaction module. */
@RunWith(RobolectricTestRunner::class)
class ReactionViewImplTest {
    @Test
    fun reactionsRecentEmojisAndResetReachTheMeetingsReactionModule() {
        val meeting = MeetingSessionManager.getInstance()
            .createMeeting(VideoChat().apply { id = "react1"; type = VideoChat.Type.MEET }) as MeetingSessionImpl
        val service = meeting.getMeetingService()
        val view = ReactionViewImpl(service, ReactionModel(meeting.getModelContainer()))
        val module = service.getModuleManager().getReactionView() as MeetingReactionView

        // Of the two messages, only the one with a reaction key is shown and the text-only one is
        // left out; the module also receives the meeting id.
        view.showReactions(arrayListOf(InteractionMessage(reactionKey = "THUMBSUP"), InteractionMessage(displayText = "hi")), 5)
        assertEquals("react1", module.meetingId)
        assertEquals(listOf("THUMBSUP"), module.shownReactions.map { it.reactionKey })

        view.addRecentReaction(VCRecentReaction(listOf("LightHandsUp", "HandsUp")))
        // The first key in the recent list becomes the module's current reaction.
        assertEquals("LightHandsUp", module.getCurrentReaction())

        view.setPanelState(7)
        view.setMeetingRole(ParticipantMeetingRole.values().last())
        view.setAlpha(0.5f)
        // The panel is marked shown so that reset can be seen to close it. The column count 7, the
        // role and the alpha set beforehand survive the reset.
        module.panelShown = true
        view.reset()
        assertEquals(7, module.columnCount)
        assertEquals(ParticipantMeetingRole.values().last(), module.role)
        assertEquals(0.5f, module.alpha, 0f)
        assertFalse(module.panelShown)
    }
}
