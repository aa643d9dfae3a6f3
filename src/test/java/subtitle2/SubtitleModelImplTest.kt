package subtitle2

import android.view.View
import app.meeting.service.MeetingServiceImpl
import com.ss.android.lark.LarkApplication
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubtitleModelImplTest {

    // Job: the meeting's subtitle model drives the realtime subtitle view the meeting registered:
    // shows it, marks recording, and dismisses it on a subtitle change.
    @Test
    fun modelDrivesTheMeetingsSubtitleView() {
        val meeting = MeetingServiceImpl(null)
        val view = RealtimeSubtitleView(LarkApplication.instance)
        meeting.registerService(RealtimeSubtitleView::class.java, view)
        val model: SubtitleModel = SubtitleModelImpl(meeting, SubtitleMeetingModule(MeetingModelContainer()))

        // "showing" reads the view's muted flag
        assertTrue(model.isSubtitleShowing())
        model.showSubtitle("ignored")
        assertEquals(View.VISIBLE, view.visibility)
        assertFalse(model.isSubtitleShowing())

        assertFalse(model.isSubtitleAvailable())
        model.setSubtitleRecording(true)
        assertTrue(model.isSubtitleAvailable())
        assertEquals(View.VISIBLE, view.recordingLabel.visibility)
        model.setSubtitleEnabled(null)
        assertFalse(model.isSubtitleAvailable())
        assertEquals(View.VISIBLE, view.recordingLabel.visibility)

        model.onSubtitleChanged(true)
        assertEquals(View.GONE, view.visibility)
    }

    // A meeting without the subtitle view: every call does nothing.
    @Test
    fun meetingWithoutSubtitleView() {
        val model = SubtitleModelImpl(MeetingServiceImpl(null), SubtitleMeetingModule(MeetingModelContainer()))
        model.showSubtitle("x")
        model.setSubtitleRecording(true)
        assertFalse(model.isSubtitleAvailable())
        assertFalse(model.isSubtitleShowing())
    }
}
