/*
 * Checks what tapping a participant-search result opens in a meeting.
 * VCInviteView.onSearchResultClicked picks a dialog from what the tapped SearchParticipantInfo
 * carries: a lobby participant, a participant being called, or a participant in the meeting. It
 * returns that dialog, or null when the info carries none of these. The first test goes through
 * the launcher's Screens entry, while the others start their own presenter and session from
 * ZenlaBexScreens.start; the activity comes from LauncherMeetingTest. The dialogs act on
 * presenter.control, whose lobby, admitted and calling lists the tests read back.
 */
package zenlabex

import android.widget.TextView
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationListener
import com.ss.android.vc.meeting.module.zenlabex.VCInviteView
import com.ss.android.vc.meeting.module.zenlabex.ZenlaBexScreens
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import testsupport.LauncherMeetingTest

/** The meeting's participant search: the actions a tapped result opens, as the launcher opens them. */
@RunWith(RobolectricTestRunner::class)
class ZenlaBexSearchTest : LauncherMeetingTest() {
    /**
     * Keeps the Statistics log lines whose text starts with the event name and a space, and parses
     * the rest as JSON. For example, "vc_meeting_lobby_action {...}" yields the object in braces.
     */
    private fun events(name: String): List<JSONObject> =
        ShadowLog.getLogsForTag("Statistics").map { it.msg }.filter { it.startsWith("$name ") }
            .map { JSONObject(it.substringAfter(' ')) }

    // Job: the launcher's entry taps a lobby user's search result; the half-screen dialog shows the user
    // as waiting, and admitting records the lobby click in the meeting's events and closes the dialog.
    @Test
    fun theLauncherOpensTheLobbyActionsAndAdmitIsRecorded() {
        // The screen is chosen by exact title, and first throws when no entry has it.
        // idleMainLooper runs the queued work that shows the dialog.
        Screens.all.first { it.title == "Participant search: lobby user" }.open(activity)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Lena Park (Waiting)", dialog.findViewById<TextView>(R.id.participant_name_text).text.toString())

        dialog.findViewById<android.view.View>(R.id.add_from_lobby).performClick()

        assertFalse(dialog.isShowing)
        // single requires exactly one click event. Its waiting-room count is read as the string
        // "1".
        val click = events("vc_meeting_onthecall_click").single()
        assertEquals("admit", click.getString("click"))
        assertEquals("participant-search", click.getString("meeting_id"))
        assertEquals("userlist", click.getString("location"))
        assertEquals("1", click.getString("waitingroom_parti_num"))
        val action = events("vc_meeting_lobby_action").single()
        assertEquals("u-lobby", action.getString("user_id"))
    }

    // Admitting moves the user out of the lobby into the admitted; removing only takes them out.
    @Test
    fun admitAndRemoveChangeTheLobby() {
        val (presenter, session) = ZenlaBexScreens.start()
        // Destructuring takes the first two lobby entries and throws if the lobby holds fewer.
        val (first, second) = presenter.control.getLobby()
        val view = VCInviteView(activity, presenter, session, noOperations)

        view.onSearchResultClicked(SearchParticipantInfo("u", "Lena").apply { lobbyParticipant = first }, null)
        ShadowLooper.idleMainLooper()
        // Each tap opens a new dialog, so getLatestDialog finds the one just shown, and admit and
        // remove act on different users.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.add_from_lobby).performClick()
        view.onSearchResultClicked(SearchParticipantInfo("u2", "Ari").apply { lobbyParticipant = second }, null)
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.remove_from_lobby).performClick()

        // Admitting moved the first user from the lobby to the admitted list, and removing took
        // the second out of the lobby only.
        assertTrue(presenter.control.getLobby().isEmpty())
        assertEquals(listOf(first), presenter.control.getAdmitted())
        // A user no longer in the lobby is not admitted twice.
        assertFalse(presenter.control.admit(second))
    }

    // Job: the launcher's entry taps the result of a user being called; cancel stops the call.
    @Test
    fun cancelStopsTheCall() {
        val (presenter, session) = ZenlaBexScreens.start()
        // single requires exactly one participant being called.
        val called = presenter.control.getCalling().single()
        VCInviteView(activity, presenter, session, noOperations).onSearchResultClicked(called, null)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Sam Reed (Calling)", dialog.findViewById<TextView>(R.id.participant_name_text).text.toString())

        // Cancel empties the calling list, clears isCalling on the same object and closes the
        // dialog.
        dialog.findViewById<android.view.View>(R.id.cancel_calling).performClick()

        assertTrue(presenter.control.getCalling().isEmpty())
        assertFalse(called.isCalling)
        assertFalse(dialog.isShowing)
    }

    // A result for a user in the meeting opens the operation menu; its remove row asks the listener.
    @Test
    fun aParticipantInTheMeetingGetsTheOperationMenu() {
        val (presenter, session) = ZenlaBexScreens.start()
        val removed = mutableListOf<Participant>()
        val listener = object : ParticipantOperationListener {
            override fun onMuteMicrophone(participant: Participant) {}
            override fun onRemoveParticipant(participant: Participant) { removed += participant }
        }
        val member = Participant().apply { userId = "u-member"; nickname = "Kim" }
        // The click returns the SearchUserInMeetingMenu it opened, and its remove row passes the
        // same Participant to the listener.
        val opened = VCInviteView(activity, presenter, session, listener)
            .onSearchResultClicked(SearchParticipantInfo("u-member", "Kim").apply { participant = member }, null)
        assertTrue(opened is SearchUserInMeetingMenu)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.participant_operation_remove).performClick()
        assertEquals(listOf(member), removed)
    }

    // A result for a user who is nowhere in the meeting opens nothing.
    @Test
    fun aResultWithNoPlaceOpensNothing() {
        val (presenter, session) = ZenlaBexScreens.start()
        // Info carrying no lobby, calling or meeting participant opens no dialog and returns null.
        assertNull(VCInviteView(activity, presenter, session, noOperations).onSearchResultClicked(SearchParticipantInfo("x", "X"), null))
    }

    /**
     * A listener that ignores both operations, for the tests that never reach the operation menu.
     */
    private val noOperations = object : ParticipantOperationListener {
        override fun onMuteMicrophone(participant: Participant) {}
        override fun onRemoveParticipant(participant: Participant) {}
    }
}
