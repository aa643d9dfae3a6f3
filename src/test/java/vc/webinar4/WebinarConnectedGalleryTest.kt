package vc.webinar4

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.LauncherMeetingHost
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileViewModel
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.PSTNInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.model.WebinarModel
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingData
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The webinar's connected gallery, built over a webinar as the launcher builds it. */
@RunWith(RobolectricTestRunner::class)
class WebinarConnectedGalleryTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        MeetingSessionManager.getInstance().getCurrentMeeting()?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        controller.pause().stop().destroy()
    }

    private fun rows(root: View): RecyclerView {
        val list = root.findViewById<RecyclerView>(R.id.participant_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        return list
    }

    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

    private fun stage(vararg names: String, mutedAt: Int = -1): List<Participant> = names.mapIndexed { i, name ->
        Participant().apply {
            id = "u$i"; userId = "u$i"; deviceId = "d$i"; nickname = name; rtcJoinId = "rtc$i"
            sortId = (names.size - i).toLong(); participantType = ParticipantType.LARK_USER
            participantSettings.isMicrophoneMuted = i == mutedAt
        }
    }

    private fun open(connected: List<Participant>): Triple<MeetingSessionImpl, FrameLayout, WebinarConnectedGalleryPresenter> {
        val frame = FrameLayout(activity)
        frame.addView(FrameLayout(activity).apply { id = R.id.container_connect })
        activity.showView(frame)
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = "w1"; type = VideoChat.Type.MEET }) as MeetingSessionImpl
        meeting.setIdle(false)
        val store = meeting.getParticipantModule().getParticipantStore()
        store.setLocalParticipant(Participant().apply { id = "me"; is_host = true })
        connected.forEach { store.put(it) }
        meeting.putService(MeetingData::class.java, MeetingData(WebinarModel().apply { setConnectedParticipants(connected) }))
        return Triple(meeting, frame, WebinarGalleryModule.create(meeting, frame, LauncherMeetingHost(activity, frame, meeting)))
    }

    // Job: the launcher's entry builds the gallery over a webinar this device hosts; its three stage attendees are
    // listed by name and the host may invite one more.
    @Test
    fun theLauncherEntryListsTheStageAndOffersTheInvite() {
        Screens.all.first { it.title == "Webinar connected gallery" }.open(activity)
        ShadowLooper.idleMainLooper()
        val root = activity.findViewById<View>(R.id.container_connect)

        assertEquals(listOf("Ada", "Brook", "Cai"), names(rows(root)))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.invite_btn_frame).visibility)
    }

    // Muted attendees are left out, the rest go by sort id, at most four; a full gallery hides the invite. A meeting
    // info update rebuilds the gallery from the webinar's stage and tells the view only of a change.
    @Test
    fun theGalleryKeepsFourUnmutedAttendeesBySortIdAndFollowsTheStage() {
        val (meeting, frame, presenter) = open(stage("A", "B", "C", "D", "E", "F", mutedAt = 5))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("E", "D", "C", "B"), names(rows(frame)))
        assertEquals(View.GONE, frame.findViewById<View>(R.id.invite_btn_frame).visibility)

        meeting.getMeetingData()!!.webinarModel!!.setConnectedParticipants(stage("A", "B"))
        meeting.updateInMeetingInfo(VideoChatInMeetingInfo())
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("B", "A"), presenter.getGalleryItems().map { it.getParticipant().nickname })
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.invite_btn_frame).visibility)
    }

    // The active speaker's row shows the hint border; when they stop speaking no row does.
    @Test
    fun theActiveSpeakersRowIsMarked() {
        val connected = stage("A", "B")
        val (_, frame, presenter) = open(connected)
        ShadowLooper.idleMainLooper()

        presenter.control.onActiveSpeakerChanged(connected[0], true)
        val hinted = { names(rows(frame)).indices.map { rows(frame).getChildAt(it).findViewById<View>(R.id.view_as_hint_boarder).visibility == View.VISIBLE } }
        assertEquals(listOf(false, true), hinted())

        presenter.control.onActiveSpeakerChanged(connected[0], false)
        assertEquals(listOf(false, false), hinted())
    }

    // A tap on a row opens the attendee's profile; a phone invitee's opens under the user the line is bound to.
    @Test
    fun aTapOnARowOpensTheProfileOfTheBoundUser() {
        val connected = stage("A", "B")
        connected[1].isPSTNInvitation = true
        connected[1].bindId = "bound-user"
        connected[1].bindType = PSTNInfo.BindType.LARK
        val (_, frame, _) = open(connected)
        ShadowLooper.idleMainLooper()

        val opened = (0..1).map {
            rows(frame).getChildAt(it).performClick()
            shadowOf(activity).nextStartedActivity.getStringExtra(UserProfileViewModel.KEY_CHATTER_ID)
        }

        assertEquals(listOf("bound-user", "u0"), opened)
    }
}
