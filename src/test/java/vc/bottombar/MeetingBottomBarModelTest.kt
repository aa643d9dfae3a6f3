/*
 * Drives one meeting session from the shared session manager through its bottom-bar model, and
 * reads back the state of the bar service, the MyAI model and the session's other services. All
 * four handles are fields fetched from the same session, so each model call can be checked on the
 * bar or MyAI model it should reach. JUnit builds a new instance for every test method, so each
 * test starts with its own session. The tests call model methods and then read the bar's opened
 * panel, its items and its media flags, the MyAI model's values and the panel's data source.
 */
package vc.bottombar

import app.fragment.presenter.MeetingComponents
import app.meeting.controlstate.SummaryCombinedState
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl
import com.ss.android.vc.meeting.module.bottombar.MeetingBottomBar
import com.ss.android.vc.meeting.module.root.AudioVideoControl
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import meeting.callme.CallMeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LauncherMeetingTest
import vc.dialog.FullDialogViewModel

/** The bottom bar's model in a meeting the launcher opens, and the meeting's bottom bar it drives. */
@RunWith(RobolectricTestRunner::class)
class MeetingBottomBarModelTest : LauncherMeetingTest() {
    /**
     * The session manager is a singleton, so the leave-meeting check reads the same manager that
     * created this session.
     */
    private val sessions = MeetingSessionManager.getInstance()
    /**
     * The cast throws ClassCastException if the manager returns another session type, so every
     * test fails at construction rather than partway through.
     */
    private val session = sessions.createMeeting(null) as MeetingSessionImpl
    /**
     * The model is looked up with the key that MeetingBottomBarView.getLogger() returns, then cast
     * to the view type the tests call.
     */
    private val model = session.getModelContainer().getModel(MeetingBottomBarView.getLogger()) as MeetingBottomBarView
    /**
     * The bar is the session's BottomBarControl service, so it is the object the model's actions
     * should land on.
     */
    private val bar = session.getService(BottomBarControl::class.java) as MeetingBottomBar
    private val myAi = session.getModelContainer().getModel(MyAIModel2.key()) as MyAIModel2

    // Job: the screen's actions go through the meeting's bottom-bar model to the meeting's bar.
    @Test
    fun theModelForwardsTheScreensActionsToTheMeetingsBar() {
        // A chat click opens the CHAT panel on the bar and leaves the model's panel half open.
        model.onChatClick()
        assertEquals(MeetingBottomBar.CHAT, bar.openedPanel)
        assertEquals(CallMeView.HALF, model.getPanelState())
        // The flag is read right after showFullDialog returns, so the check holds only if the
        // animation callback runs inside that call.
        var animated = false
        model.showFullDialog(activity) { animated = true }
        assertTrue(animated)
        assertEquals(CallMeView.FULL, model.getPanelState())
        // Dismissing must both hide the panel state and clear the bar's opened panel; the next two
        // checks cover each side.
        model.dismissPanel()
        assertEquals(CallMeView.HIDDEN, model.getPanelState())
        assertNull(bar.openedPanel)

        // This assumes audio starts closed, so one toggle opens it and selects the MIC item.
        model.onMicToggle()
        assertTrue(bar.isAudioOpen)
        assertTrue(bar.getItem(MeetingBottomBar.MIC)!!.isSelected)
        val usage = AIUsage()
        // assertSame checks that the MyAI model holds this exact AIUsage instance and not an equal
        // one.
        model.reportAiUsage(usage)
        assertSame(usage, myAi.aiUsage)

        // Leaving ends the session's meeting, so this step comes last; later calls would act on a
        // meeting that is gone.
        model.onLeaveMeeting()
        assertNull(sessions.getCurrentMeeting())
    }

    // The MyAI quota report puts the assistant's flags in the control panel's data source; the values
    // it doesn't know keep those the source held.
    @Test
    fun theMyAiReportUpdatesThePanelAndKeepsWhatItDoesNotKnow() {
        // The notice pairs a false flag with a text and an empty VcI18nKeyInfo, and the whole pair
        // is expected unchanged in the panel state.
        val notice = Pair(false, Pair("Quota used up", VcI18nKeyInfo()))
        // The model is started first and then given its collapsed, quota-exhausted and notice
        // values, so the report has known values to carry.
        myAi.start()
        myAi.setAiCollapsed(true)
        myAi.setAiQuotaExhausted(true)
        myAi.setAiNoticeInfo(notice)
        // The data source is seeded with recording and AI-hidden flags that the report must keep.
        bar.getPanelRepo().updateSummaryCombined(SummaryCombinedState(isRecording = true, isAiHidden = true))

        model.reportMyAiQuota()
        val state = bar.getPanelRepo().getSummaryCombined()
        // The expected state is built positionally and compared with equals, so it fails if any
        // field differs: the seeded flags, MyAI's flags and notice, or the nulls and falses left
        // for the rest.
        assertEquals(
            SummaryCombinedState(true, true, null, null, null, true, notice, true, false, true, false),
            state
        )
    }

    // The MyAI listening call opens the meeting's MyAI listening dialog scene.
    @Test
    fun myAiListeningOpensItsDialogScene() {
        // The dialog view model is keyed by the session's creating id and user id, and it is
        // registered before the listening call so that it receives the scene.
        val dialogs = FullDialogViewModel(session.getCreatingId(), (session as MeetingComponents).getUserId())
        dialogs.register()
        model.setMyAiListening(true)
        // Exactly one dialog must be queued, and its scene must be MYAI_LISTENING.
        assertEquals(listOf(FullDialogScene.MYAI_LISTENING), dialogs.uiState.dialogList.map { it.getScene() })
    }

    // A menu item runs its action only while it shows; toggles reach the meeting's audio/video control,
    // and the routers' media states leave an unknown (null) one as it is.
    @Test
    fun menuItemsAndMediaStates() {
        // Each entry records the audio, video and share flags of one control call; forceUpdate is
        // not recorded.
        val sent = mutableListOf<List<Boolean>>()
        // Putting a fake AudioVideoControl into the session makes the bar's toggles land in the
        // list instead of the real control.
        session.putService(AudioVideoControl::class.java, object : AudioVideoControl {
            override fun setAudioVideoState(isAudioOpen: Boolean, isVideoOpen: Boolean, isShare: Boolean, forceUpdate: Boolean) {
                sent += listOf(isAudioOpen, isVideoOpen, isShare)
            }
        })
        // From the starting state a camera click sends one call with only video open.
        bar.onBottomBarItemClick(bar.getItem(MeetingBottomBar.CAMERA)!!)
        assertEquals(listOf(listOf(false, true, false)), sent)

        // With SHARE hidden, its click runs no action, so sharing stays off.
        model.updateMenuState(MeetingBottomBar.SHARE, false)
        bar.onBottomBarItemClick(bar.getItem(MeetingBottomBar.SHARE)!!)
        assertFalse(bar.isSharing)
        // SETTINGS is still shown, so its click opens its panel.
        bar.onBottomBarItemClick(bar.getItem(MeetingBottomBar.SETTINGS)!!)
        assertEquals(MeetingBottomBar.SETTINGS, bar.openedPanel)

        // Audio is true and video is null, so video keeps the open value from the camera click
        // above and both end up open.
        bar.updateMediaStates(true, null, null, true)
        assertTrue(bar.isAudioOpen && bar.isVideoOpen)
        assertTrue(bar.getItem(MeetingBottomBar.MIC)!!.isSelected)
        // Display mode 0 leaves the bar not visible.
        bar.setDisplayMode(0)
        assertFalse(bar.isBottomBarVisible)
    }
}
