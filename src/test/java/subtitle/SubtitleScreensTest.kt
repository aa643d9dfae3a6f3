/*
 * Checks the subtitle screens opened from the launcher on top of a meeting in progress. Each test
 * opens a screen by its title from Screens.all and finds the subtitle view by walking the screen
 * container's view tree. It then reaches the current meeting through MeetingSessionManager for its
 * services, language state or model container. The meeting's own state decides what the views
 * show.
 */
package subtitle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.Screens
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.meeting.module.root.LanguageControl
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView
import meeting.MeetingLanguageState
import meeting.MeetingSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subtitle2.SubtitleModel
import testsupport.LauncherMeetingTest

/** The meeting's subtitles, opened from the launcher over a meeting in progress. */
@RunWith(RobolectricTestRunner::class)
class SubtitleScreensTest : LauncherMeetingTest() {
    /**
     * A depth-first search that returns the first view of the class, the root included; children
     * are searched in index order, so the first TextView met is the one tested.
     */
    private fun <T : View> find(view: View, cls: Class<T>): T? = when {
        cls.isInstance(view) -> cls.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), cls) }
        else -> null
    }

    /**
     * Searches start at the screen container, so views outside it are not found.
     */
    private fun content(): View = activity.findViewById(com.ss.android.lark.R.id.screen_container)

    // Job: the launcher's entry opens a meeting with subtitles on; its caption shows what the meeting hears.
    @Test
    fun theLauncherShowsTheMeetingsCaption() {
        Screens.all.first { it.title == "Meeting subtitles" }.open(activity)

        val caption = find(content(), TextView::class.java)!!
        assertEquals(View.VISIBLE, caption.visibility)
        // The caption already holds text from the running meeting when the screen opens.
        assertEquals("Welcome to the weekly sync", caption.text.toString())
    }

    // The host reads the subtitle feature from the meeting's languages: once the meeting turns
    // subtitles off, what arrives no longer reaches the caption.
    @Test
    fun subtitlesTurnedOffInTheMeetingAreDropped() {
        Screens.all.first { it.title == "Meeting subtitles" }.open(activity)
        val meeting = MeetingSessionManager.getInstance().getCurrentMeeting()!!
        val presenter = meeting.getService(SubtitlePresenter::class.java)!!
        val caption = find(content(), TextView::class.java)!!

        (meeting.getService(LanguageControl::class.java) as MeetingLanguageState).isSubtitleEnabled = false
        // Subtitles were just turned off on the meeting's language state, which the host reads, so
        // this data must not change the caption.
        presenter.onSubtitleData(MeetingSubtitleData(2, "speaker-1", "dropped"))
        assertEquals("Welcome to the weekly sync", caption.text.toString())
    }

    // Job: the launcher's entry shows the meeting's realtime subtitle panel, turned on and recording,
    // driven by the subtitle model the meeting's container keeps.
    @Test
    fun theLauncherShowsTheRealtimeSubtitlePanel() {
        Screens.all.first { it.title == "Realtime subtitle panel" }.open(activity)

        val panel = find(content(), RealtimeSubtitleView::class.java)!!
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(View.VISIBLE, panel.recordingLabel.visibility)
        val meeting = MeetingSessionManager.getInstance().getCurrentMeeting()!!
        // The model is looked up in the meeting's container under the logger key that
        // SubtitleModel gives.
        val model = meeting.getModelContainer().getModel(SubtitleModel.getLogger()) as SubtitleModel
        assertTrue(model.isSubtitleAvailable())
        // The panel found in the view tree is the same view the meeting service holds, so the
        // model drives what is on screen.
        assertSame(panel, meeting.getMeetingService().getRealtimeSubtitleView())
        // The meeting's root control (which the thermal control reads) sees the subtitles on.
        assertTrue(meeting.getVcRootControl().getRealtimeSubtitleControl()!!.isSubtitleReady())

        // Passing false hides the panel; the model test shows true hiding it as well.
        model.onSubtitleChanged(false)
        assertEquals(View.GONE, panel.visibility)
    }
}
