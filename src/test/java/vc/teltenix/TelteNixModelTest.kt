package vc.teltenix

import app.meeting.service.MeetingServiceImpl
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel
import com.ss.vc.core.inmeeting.module.webinar.WebinarModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import vc.webinar3.WebinarStatus

@RunWith(RobolectricTestRunner::class)
class TelteNixModelTest {
    private fun model(host: Boolean, meeting: MeetingServiceImpl = MeetingServiceImpl(null)): TelteNixModel {
        val container = MeetingModelContainer()
        container.putModel(IWebinarModel.key, WebinarModel().apply { setHost(host) })
        return TelteNixModel(meeting, WebinarStatus(container))
    }

    // Job: the host's click turns the meeting's clear mode on and off, and its followers see each state.
    @Test
    fun theHostsClickTogglesClearMode() {
        val model = model(host = true)
        val states = mutableListOf<Boolean>()
        model.getTelteNixObservable().subscribe { states += it.isEnabled }

        model.onTelteNixClick()
        assertEquals(true, model.isTelteNixEnabled())
        model.onTelteNixClick()

        assertEquals(listOf(false, true, false), states)
    }

    @Test
    fun othersClicksAreIgnored() {
        val model = model(host = false)
        model.onTelteNixClick()
        assertEquals(false, model.isTelteNixEnabled())
    }

    @Test
    fun theClearModeEventsCarryTheMeetingId() {
        val model = model(host = true, meeting = object : MeetingServiceImpl(null) {
            override fun getMeetingId(): String? = "meeting-7"
        })
        model.onTelteNixClick()
        model.onTelteNixClick()

        val events = ShadowLog.getLogsForTag("Statistics").map { it.msg }.filter { it.startsWith("vc_meeting_onthecall_click ") }
        assertEquals(2, events.size)
        assertTrue(events.all { "\"meeting_id\":\"meeting-7\"" in it })
    }
}
