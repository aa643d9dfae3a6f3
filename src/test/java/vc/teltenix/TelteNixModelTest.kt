/*
 * Builds a TelteNixModel over a container whose webinar model says whether this user is host. The
 * tests then click and read both the enabled state and its observable.
 */
package vc.teltenix

import app.meeting.service.MeetingServiceImpl
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel
import com.ss.vc.core.inmeeting.module.webinar.WebinarModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vc.webinar3.WebinarStatus

@RunWith(RobolectricTestRunner::class)
class TelteNixModelTest {
    private fun model(host: Boolean): TelteNixModel {
        val container = MeetingModelContainer()
        // The host flag is set on the webinar model in the container that WebinarStatus reads.
        container.putModel(IWebinarModel.key, WebinarModel().apply { setHost(host) })
        return TelteNixModel(MeetingServiceImpl(null), WebinarStatus(container))
    }

    // Job: the host's click turns the meeting's clear mode on and off, and its followers see each state.
    @Test
    fun theHostsClickTogglesClearMode() {
        val model = model(host = true)
        val states = mutableListOf<Boolean>()
        // Subscribing delivers the current state at once, which is why the expected list starts
        // with false before any click.
        model.getTelteNixObservable().subscribe { states += it.isEnabled }

        model.onTelteNixClick()
        assertEquals(true, model.isTelteNixEnabled())
        model.onTelteNixClick()

        assertEquals(listOf(false, true, false), states)
    }

    @Test
    fun othersClicksAreIgnored() {
        val model = model(host = false)
        // A click from a user who is not host leaves clear mode off.
        model.onTelteNixClick()
        assertEquals(false, model.isTelteNixEnabled())
    }
}
