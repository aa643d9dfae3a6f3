/*
 * Checks the ThermalPresenter that a meeting session provides, whose shouldThrottle answer comes
 * from services put into that session. Each test starts a new meeting with a ready
 * ParticipantModel and ends it afterwards. Throttling turns on while an enabled AnnotationBar is
 * present or the participants are not ready, and turns off in voice mode or eco mode. The subtitle
 * state and display mode are read through the view once ThermalViewImpl is attached.
 */
package thermal

import android.app.Activity
import app.meeting.service.AnnotationBar
import app.meeting.service.ParticipantModel
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.ecomode.EcoModeHelper
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.mode.IVoiceModeService

@RunWith(RobolectricTestRunner::class)
class ThermalPresenterImplTest {
    private lateinit var session: MeetingSessionImpl
    /**
     * A getter, so the presenter is looked up from the current session each time it is read.
     */
    private val thermal get() = session.getService(ThermalPresenter::class.java)!!

    @Before
    fun setUp() {
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat()) as MeetingSessionImpl
        // The participants start out ready, so at first nothing makes the presenter throttle.
        session.putService(ParticipantModel::class.java, ParticipantModel().apply { ready = true })
    }

    @After
    fun tearDown() {
        // The eco-mode flag is global; clearing it keeps one test from changing the next.
        EcoModeHelper.isEcoModeEnabled = false
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    @Test
    fun aStartedMeetingThrottlesWhileAnnotatingOutsideVoiceMode() {
        assertFalse(thermal.shouldThrottle())
        // An enabled annotation bar alone makes a started meeting throttle.
        session.putService(AnnotationBar::class.java, AnnotationBar().apply { enabled = true })
        assertTrue(thermal.shouldThrottle())
        session.putService(IVoiceModeService::class.java, object : IVoiceModeService {
            override fun isVoiceMode() = true
            override fun showTemperatureToast(activity: Activity) {}
        })
        // Voice mode wins over annotation: with both present there is no throttling.
        assertFalse(thermal.shouldThrottle())
    }

    @Test
    fun ecoModeNeverThrottlesEvenWhileTheParticipantsAreNotReady() {
        // A fresh ParticipantModel replaces the ready one, and not being ready is enough to
        // throttle.
        session.putService(ParticipantModel::class.java, ParticipantModel())
        assertTrue(thermal.shouldThrottle())
        EcoModeHelper.isEcoModeEnabled = true
        assertFalse(thermal.shouldThrottle())
    }

    @Test
    fun theStatusComesFromTheViewOnceOneIsAttached() {
        val presenter = thermal as ThermalPresenterImpl
        // With no view attached, isSubtitleOn is false.
        assertFalse(presenter.isSubtitleOn())
        val root = object : VcRootControl {
            override fun getMeetingInfo() = session
        }
        val views = object : VCRootViewControl {
            // Finds no components, so the subtitle view can come only from the session service put
            // below.
            override fun <T> findComponent(clazz: Class<T>, includeChildren: Boolean): T? = null
        }
        presenter.setControlListener(ThermalViewImpl(root, views))
        assertFalse(presenter.isSubtitleOn())
        session.putService(RealtimeSubtitleView::class.java, RealtimeSubtitleView(RuntimeEnvironment.getApplication()).apply { setSubtitleState(true, false) })
        // The subtitle service is put after the view is attached and still counts, so its state is
        // looked up when asked.
        assertTrue(presenter.isSubtitleOn())
        assertTrue(presenter.getDisplayMode() == session.getDisplayMode())
    }
}
