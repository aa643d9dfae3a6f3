/*
 * Builds the minutes top bar with TopBarModule.create from three parts: a meeting made through
 * MeetingSessionManager, the inflated vc_mm_top_bar layout and a ViewControlHost proxy. It then
 * inspects the container's children, the meeting's services and what the presenter and its
 * viewControl return. The record host is registered globally through MMRecordHostManager, and its
 * indicator and summary views are added only for a meeting whose source is VC_FROM_RECORD.
 * Audio-save checks go through the presenter. They reach the meeting's MmTopBarHandler when one is
 * registered; for a meeting not from a recording they end in a no-connection toast without
 * answering the callback.
 */
package vc.meeting.topbar

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.vc.api.MmAudioSaveType
import com.ss.android.vc.R
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.mm.widget.MMDetailStickyNavLayout
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.android.vc.meeting.module.root.MmTopBarHandler
import java.lang.reflect.Proxy
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import recordhost.RecordHost
import viewcontrol.ViewControlHost

/** The minutes top bar, built for a meeting by [TopBarModule]: its views, the record host's views and the audio-save setting. */
@RunWith(RobolectricTestRunner::class)
class TopBarModuleTest {
    private val screen = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = screen.get()
    /**
     * Answers getActivity with the Activity, every boolean-returning method with false and
     * everything else with null.
     */
    private val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewControlHost::class.java)) { _, method, _ ->
        when {
            method.name == "getActivity" -> activity
            method.returnType == java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as ViewControlHost

    /** The minutes app's record host: its indicator and summary views, and the audio save type it keeps. */
    private inner class FakeRecordHost : RecordHost {
        val indicator = View(activity)
        val summary = TextView(activity)
        /**
         * Counts the onFinishFirstFrame calls forwarded by the top bar's view control.
         */
        var firstFrames = 0
        /**
         * Returned both by getAudioSaveType and, synchronously, by fetchAudioSaveType.
         */
        var kept = MmAudioSaveType.SAVE
        override fun isRecording() = true
        override fun isAudioSaved() = true
        override fun getAudioSaveType() = kept
        override fun fetchAudioSaveType(context: Context, callback: IGetDataCallback<MmAudioSaveType>) = callback.onSuccess(kept)
        override fun onFinishFirstFrame() { firstFrames++ }
        override fun createRecordingIndicator(activity: Activity) = indicator
        override fun createSummaryView(activity: Activity) = summary
    }

    private val recordHost = FakeRecordHost()
    /**
     * Inflated without a parent; create fills its child containers directly.
     */
    private val container = LayoutInflater.from(activity).inflate(R.layout.vc_mm_top_bar, null) as ViewGroup
    private var session: MeetingSessionImpl? = null

    /**
     * A null source makes a meeting that is not from a recording.
     */
    private fun meeting(source: VideoChat.MeetingSource?) =
        (MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "mm1"
            type = VideoChat.Type.MEET
            meetingSource = source
        }) as MeetingSessionImpl).also { session = it }

    @After
    fun tearDown() {
        // Unregisters the record host, which would otherwise carry over into the next test.
        MMRecordHostManager.register(null)
        session?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        // The app's activity stack is global: the screen leaves it so later tests see their own.
        screen.pause().stop().destroy()
    }

    // Job: a recorded meeting's top bar shows the record host's indicator and summary and reaches the meeting's root views.
    @Test
    fun aRecordedMeetingsTopBarShowsTheRecordHostsViews() {
        // Registered before create, which is when the record host's views are added.
        MMRecordHostManager.register(recordHost)
        val meeting = meeting(VideoChat.MeetingSource.VC_FROM_RECORD)

        val presenter = TopBarModule.create(meeting, container, host)

        // The indicator becomes the first child of container_top_white_bg, and the summary becomes
        // the first child of mmTitleBarContainer.
        assertSame(recordHost.indicator, container.findViewById<ViewGroup>(R.id.container_top_white_bg).getChildAt(0))
        assertSame(recordHost.summary, container.findViewById<ViewGroup>(R.id.mmTitleBarContainer).getChildAt(0))
        // create registers its view control as the TopBarView component of the meeting's root view
        // control.
        val shown = meeting.getService(VCRootViewControl::class.java)!!.findComponent(TopBarView::class.java, false)
        assertSame(presenter.viewControl, shown)
        // The presenter answers with the record host's kept type.
        assertEquals(MmAudioSaveType.SAVE, presenter.getAudioSaveType())

        // The view control passes the first-frame signal on to the record host exactly once.
        presenter.viewControl!!.onFinishFirstFrame()
        assertEquals(1, recordHost.firstFrames)

        // release removes the component again, so the lookup returns null.
        TopBarModule.release(meeting, presenter)
        assertEquals(null, meeting.getService(VCRootViewControl::class.java)!!.findComponent(TopBarView::class.java, false))
    }

    @Test
    fun theCheckedAudioSettingReachesTheMeetingsTopBarHandler() {
        MMRecordHostManager.register(recordHost)
        val meeting = meeting(VideoChat.MeetingSource.VC_FROM_RECORD)
        val changes = mutableListOf<Pair<MmAudioSaveType, MmAudioSaveType>>()
        // Records each (current, saved) pair the presenter passes on.
        meeting.putService(MmTopBarHandler::class.java, object : MmTopBarHandler {
            override fun updateAudioSaveType(current: MmAudioSaveType, saved: MmAudioSaveType) {
                changes.add(current to saved)
            }
        })
        val presenter = TopBarModule.create(meeting, container, host)

        presenter.viewControl!!.showSettingsDialog(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The callback passes the fetched type on as the saved value, with SAVE as current, so one
        // SAVE to SAVE pair reaches the handler.
        presenter.onAudioSaveChecked(object : IGetDataCallback<MmAudioSaveType> {
            override fun onError(err: com.norriren.framework.callback.Entity.ErrorResult?) {}
            override fun onSuccess(data: MmAudioSaveType) = presenter.onAudioSaveTypeChanged(MmAudioSaveType.SAVE, data)
        })

        assertEquals(listOf(MmAudioSaveType.SAVE to MmAudioSaveType.SAVE), changes)
    }

    @Test
    fun aMeetingNotRecordedGetsNoRecordViewsAndTheSettingSaysThereIsNoConnection() {
        MMRecordHostManager.register(recordHost)
        // Not a recording, so create adds no record-host views even though one is registered.
        val meeting = meeting(null)

        val presenter = TopBarModule.create(meeting, container, host)

        assertEquals(0, container.findViewById<ViewGroup>(R.id.container_top_white_bg).childCount)
        // getAudioSaveType still answers SAVE here.
        assertEquals(MmAudioSaveType.SAVE, presenter.getAudioSaveType())
        var answered = false
        presenter.onAudioSaveChecked(object : IGetDataCallback<MmAudioSaveType> {
            override fun onError(err: com.norriren.framework.callback.Entity.ErrorResult?) { answered = true }
            override fun onSuccess(data: MmAudioSaveType) { answered = true }
        })
        // Runs any work posted to the main looper, so that a late callback would be seen before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Neither callback method ran, even after the looper drained; the only outcome is the
        // toast.
        assertEquals(false, answered)
        assertEquals(activity.getString(R.string.MMWeb_G_NoInternetConnectionTryAgainLater), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAuroraFollowsTheStickyLayoutEvenWhenTheBarIsShownAgain() {
        // No record host is registered here, so only the layout's own views take part.
        val presenter = TopBarModule.create(meeting(VideoChat.MeetingSource.VC_FROM_RECORD), container, host)
        val sticky = container.findViewById<MMDetailStickyNavLayout>(R.id.stickyLayout)
        val aurora = container.findViewById<View>(R.id.mmAuroraBg)
        val view = presenter.viewControl!!

        // Hiding the sticky layout's top sets the aurora to GONE.
        sticky.setTopVisible(false)
        assertEquals(View.GONE, aurora.visibility)
        // Hiding the bar makes the aurora INVISIBLE.
        view.setViewsHidden(true)
        assertEquals(View.INVISIBLE, aurora.visibility)
        // Showing the bar again returns the aurora to the sticky layout's GONE rather than
        // VISIBLE, while the title bar container becomes visible.
        view.setViewsHidden(false)
        assertEquals(View.GONE, aurora.visibility)
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.mmTitleBarContainer).visibility)

        // Showing the sticky layout's top brings the aurora back to VISIBLE.
        sticky.setTopVisible(true)
        assertEquals(View.VISIBLE, aurora.visibility)
        // mmBarrier is still present in the container after these changes.
        assertNotNull(container.findViewById<View>(R.id.mmBarrier))
    }
}
