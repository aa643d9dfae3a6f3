package tabcontainer

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norriren.component.universe_design.tab.UDTabLayout
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.mm.module.detail.quota.MmQuotaHelper
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.vc.api.MmAudioSaveType
import com.ss.android.vc.R
import com.ss.android.vc.dependency.HardwareRecordingDependency
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.android.vc.meeting.module.multi.viewpager.CanScrollViewPager
import com.ss.android.vc.meeting.module.root.MMSubtitleControl
import com.ss.android.vc.meeting.module.root.MMSummaryControl
import app.meeting.aisummary.SubtitleView
import host.MeetingViewHost
import java.lang.reflect.Proxy
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import recordhost.RecordHost
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType as TabType
import com.ss.android.lark.mm.vcapi.MMTabFragmentType as QuotaTab

/** The meeting's minutes tabs, built for a meeting by [MMTabContainerModule]: its pages, its tab switches and their reports. */
@RunWith(RobolectricTestRunner::class)
class MMTabContainerModuleTest {
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).create()
    private val activity: FragmentActivity = screen.get().apply { setTheme(R.style.AppTheme) }
    private val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingViewHost::class.java)) { _, method, _ ->
        when {
            method.name == "getActivity" -> activity
            method.name == "getRootViewControl" -> session?.getService(VCRootViewControl::class.java)
            method.returnType == java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as MeetingViewHost
    private val container = FrameLayout(activity)
    private var session: MeetingSessionImpl? = null
    private val switches = mutableListOf<String>()

    private inner class FakeRecordHost(private val audioSaved: Boolean) : RecordHost {
        override fun isRecording() = true
        override fun isAudioSaved() = audioSaved
        override fun getAudioSaveType() = MmAudioSaveType.SAVE
        override fun fetchAudioSaveType(context: Context, callback: IGetDataCallback<MmAudioSaveType>) = callback.onSuccess(MmAudioSaveType.SAVE)
        override fun onFinishFirstFrame() {}
        override fun createRecordingIndicator(activity: Activity) = View(activity)
        override fun createSummaryView(activity: Activity) = TextView(activity)
    }

    private fun meeting(hostId: String?) =
        (MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "mm-tabs"
            type = VideoChat.Type.MEET
            this.hostId = hostId
        }) as MeetingSessionImpl).also { meeting ->
            session = meeting
            meeting.putService(MMSubtitleControl::class.java, object : MMSubtitleControl {
                override fun setTranslationEnabled(enabled: Boolean) { switches += "translation=$enabled" }
            })
            meeting.putService(MMSummaryControl::class.java, object : MMSummaryControl {
                override fun setSummaryExpanded(expanded: Boolean) { switches += "summary=$expanded" }
            })
        }

    private fun show(meeting: MeetingSessionImpl): MMTabContainerPresenter {
        activity.setContentView(container)
        screen.start().resume().visible()
        val presenter = MMTabContainerModule.create(meeting, container, host)
        shadowOf(Looper.getMainLooper()).idle()
        // A layout pass, as the screen's next frame gives it: the pager makes its pages there.
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return presenter
    }

    private fun events(name: String) = ShadowLog.getLogsForTag("Statistics").map { it.msg }.filter { it.startsWith("$name ") }

    @After
    fun tearDown() {
        MMRecordHostManager.register(null)
        HardwareRecordingDependency.onRecordingStopped()
        (KoinJavaComponent.get(PassportController::class.java) as LocalPassportController).switchTo(null)
        session?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        screen.pause().stop().destroy()
    }

    // Job: a meeting's minutes tabs page between the transcript and the summary, and each switch reaches the subtitle and summary controls.
    @Test
    fun theMinutesTabsSwitchBetweenTheTranscriptAndTheSummary() {
        val meeting = meeting(null)
        val subtitles = SubtitleView(activity)
        (meeting.getService(VCRootViewControl::class.java) as MeetingRootViewControl).add(subtitles)

        val presenter = show(meeting)

        val tabs = container.findViewById<UDTabLayout>(R.id.mmTabLayout)
        val pager = container.findViewById<CanScrollViewPager>(R.id.mmViewPager)
        assertEquals(listOf("Transcript", "Summary"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(TabType.SUBTITLE, presenter.getTabType())
        val transcript = (pager.adapter as app.tab.MMTabPagerAdapter).getItem(0)
        assertSame(transcript.view, subtitles.createCaptionView(null).parent)
        assertEquals(1, events("vc_minutes_view").size)

        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        assertEquals(TabType.SUMMARY, presenter.getTabType())
        assertEquals(listOf("summary=true", "translation=false"), switches)
        assertEquals(QuotaTab.SUMMARY, MmQuotaHelper.currentTab)
        assertEquals(1, events("vc_minutes_click").size)

        pager.currentItem = 0
        assertEquals(TabType.SUBTITLE, presenter.getTabType())
        assertEquals(listOf("summary=true", "translation=false", "translation=true", "summary=false"), switches)
        assertEquals(QuotaTab.SUBTITLE, MmQuotaHelper.currentTab)
        assertEquals(2, events("vc_minutes_view").size)

        MMTabContainerModule.release(meeting, presenter)
        assertNull(meeting.getService(VCRootViewControl::class.java)!!.findComponent(MMTabContainerContract::class.java, false))
    }

    @Test
    fun aPositionNoTabHasFallsBackToTheTranscript() {
        val presenter = show(meeting(null))
        presenter.selectTab(1)
        presenter.selectTab(7)
        assertEquals(TabType.SUBTITLE, presenter.getTabType())
        assertEquals(null, MMTabFragmentType.fromValue(7))
    }

    @Test
    fun theTabBarShowsWhenSetVisibleAndHidesWhenNot() {
        val presenter = show(meeting(null))
        presenter.viewControl.setTabsVisible(false)
        assertEquals(View.INVISIBLE, container.findViewById<View>(R.id.mmTabLayout).visibility)
        assertEquals(View.INVISIBLE, container.findViewById<View>(R.id.dividerLine).visibility)
        presenter.viewControl.setTabsVisible(true)
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.mmTabLayout).visibility)
    }

    // A recording device records the meeting: the saved audio leaves the transcript alone, and tab reports carry the recording's ids.
    @Test
    fun aRecordedMeetingWithSavedAudioShowsTheTranscriptAloneAndReportsToTheRecordingDevice() {
        (KoinJavaComponent.get(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(User().apply { userId = "u28" }, UserSession("u28", "s1")))
        MMRecordHostManager.register(FakeRecordHost(audioSaved = true))
        HardwareRecordingDependency.onRecordingStarted("rec-1", "dev-1")
        val presenter = show(meeting("u28"))

        val pager = container.findViewById<CanScrollViewPager>(R.id.mmViewPager)
        assertEquals(1, pager.adapter!!.count)
        assertEquals(View.GONE, container.findViewById<View>(R.id.mmTabLayoutContainerFl).visibility)
        assertEquals(View.GONE, container.findViewById<View>(R.id.dividerLine).visibility)

        presenter.viewControl.reportTabShow()
        presenter.selectTab(0)
        val views = events("vc_hardware_record_view")
        assertEquals(2, views.size)
        assertTrue(views.all { it.contains("\"page\":\"transcript\"") && it.contains("\"record_id\":\"rec-1\"") && it.contains("\"device_id\":\"dev-1\"") })
        assertEquals(1, events("vc_hardware_record_click").size)
        assertTrue(events("vc_minutes_click").isEmpty())
    }
}
