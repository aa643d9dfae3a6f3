package vc.webinar2

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.LauncherMeetingHost
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VideoChat
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A webinar user's role views: the host's panelist invitation and the role-change mask. */
@RunWith(RobolectricTestRunner::class)
class WebinarViewTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        MeetingSessionManager.getInstance().getCurrentMeeting()?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        controller.pause().stop().destroy()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Job: the launcher's entry asks the attendee the host's invitation.
    @Test
    fun theLauncherEntryAsksTheHostsInvitation() {
        Screens.all.first { it.title == "Webinar panelist invitation" }.open(activity)
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf(activity.getString(R.string.View_G_ContinueAsAttendee), activity.getString(R.string.View_G_ChangeToPanelist)),
            buttons(dialog.window!!.decorView).map { it.text.toString() })
    }

    // Agreeing to the invitation makes the attendee a panelist; declining keeps them in the audience.
    @Test
    fun theInvitationAgreedMakesAPanelistAndDeclinedKeepsTheAttendee() {
        val (_, view) = open(withMeeting = true)
        fun answer(button: Int) {
            view.viewModel.onPanelistInvited()
            val dialog = ShadowDialog.getLatestDialog()
            buttons(dialog.window!!.decorView).first { it.text == activity.getString(button) }.performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isShowing)
        }

        answer(R.string.View_G_ContinueAsAttendee)
        assertEquals(ParticipantMeetingRole.WEBINAR_ATTENDEE, view.viewModel.role)
        answer(R.string.View_G_ChangeToPanelist)
        assertEquals(ParticipantMeetingRole.PARTICIPANT, view.viewModel.role)
    }

    private fun open(withMeeting: Boolean): Pair<FrameLayout, WebinarView> {
        val frame = FrameLayout(activity)
        frame.addView(ViewStub(activity).apply { id = R.id.stub_webinar_mask; layoutResource = R.layout.vc_webinar_mask })
        activity.showView(frame)
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = if (withMeeting) "w1" else "other"; type = VideoChat.Type.MEET }) as MeetingSessionImpl
        meeting.setIdle(false)
        meeting.getParticipantModule().getParticipantStore().setLocalParticipant(Participant().apply { id = "me" })
        return frame to WebinarView("w1", "me", frame, LauncherMeetingHost(activity, frame, meeting))
    }

    // The host moves a panelist to the audience: the change is made on the meeting, muting them, and the mask goes.
    @Test
    fun movedToTheAudienceThePanelistIsMutedAndTheMaskGoes() {
        val (frame, view) = open(withMeeting = true)

        view.viewModel.onRoleChangedByHost(true)

        assertEquals(ParticipantMeetingRole.WEBINAR_ATTENDEE, view.viewModel.role)
        assertTrue(MeetingSessionManager.getInstance().getCurrentMeeting()!!.getParticipantModule().getParticipantStore().getLocalParticipant()!!.participantSettings.isMicrophoneMuted)
        assertEquals(View.GONE, frame.findViewById<View>(R.id.webinarMask).visibility)
    }

    // With the webinar not in progress the change fails: the mask says what the host did and offers to try again or
    // to keep the role; keeping it closes the mask.
    @Test
    fun aFailedChangeOffersToKeepTheRole() {
        val (frame, view) = open(withMeeting = false)

        view.viewModel.onRoleChangedByHost(true)

        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.webinarMask).visibility)
        assertEquals(activity.getString(R.string.View_G_HostHadChangedYou), frame.findViewById<TextView>(R.id.role_change_title).text.toString())
        val keep = frame.findViewById<View>(R.id.webinar_leave_meeting)
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.webinar_rejoin_meeting).visibility)

        keep.performClick()

        assertEquals(View.GONE, frame.findViewById<View>(R.id.webinarMask).visibility)
    }
}
