/*
 * Feeds meeting callbacks straight into TopBarControl2 and reads what it keeps through
 * ParticipantActions.stateOf and MeetingDataActions.stateOf. It runs on the plain JVM. The meeting
 * is a Proxy that returns null from every method, and the root control hands back that same
 * meeting. JUnit's new instance per test means each test starts from an empty state.
 */
package vc.meeting.topbar

import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataActions
import com.ss.vc.core.inmeeting.model.meetingdata.ParticipantActions
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TopBarControl2Test {
    /** The meeting: the top bar's control reads nothing from it. */
    private val meeting = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingInfo::class.java)) { _, _, _ -> null } as MeetingInfo
    private val control = TopBarControl2(meeting, TopBarComponent(object : VcRootControl {
        override fun getMeetingInfo(): MeetingInfo = meeting
    }))

    /**
     * Every participant shares deviceId "d", so two of them differ only by id unless a test
     * changes it.
     */
    private fun participant(id: String) = Participant().apply { this.id = id; deviceId = "d" }

    // Job: the top bar keeps the meeting's participants as the meeting's callbacks reach it.
    @Test
    fun participantCallbacksKeepTheTopBarsParticipants() {
        val alice = participant("alice")
        val bob = participant("bob")
        // Typed as the observer interface so the calls go through the same entry points as the
        // meeting's callbacks.
        val observer: app.fragment.presenter.MeetingEventObserver = control

        observer.onInterpreterEnterMeeting(alice)
        observer.onInterpreterEnterMeeting(bob)
        observer.onInterpreterLeaveMeeting(alice)
        // After these four calls only bob remains, and he is also the pinned participant; the
        // attendee-leave call leaves him in place.
        observer.onWebinarAttendeeLeave(bob)

        val state = ParticipantActions.stateOf(control)
        assertEquals(listOf(bob), state.participants.values.toList())
        assertSame(bob, state.pinned)
    }

    @Test
    fun becomingAnAttendeeForgetsWhatWasKept() {
        control.onInterpreterEnterMeeting(participant("alice"))
        control.onSelfParticipantUpdate(participant("me"))

        // Becoming an attendee clears both the participant map and the self entry.
        control.onBecomeWebinarAttendee()

        val state = ParticipantActions.stateOf(control)
        assertTrue(state.participants.isEmpty())
        assertNull(state.self)
    }

    @Test
    fun aRoleChangeReplacesTheOldSelf() {
        // Same id but a different deviceId, so the check can tell which of the two objects was
        // kept.
        val old = participant("me").apply { deviceId = "old" }
        val new = participant("me").apply { deviceId = "new" }
        control.onInterpreterEnterMeeting(old)

        // The new participant replaces the old one in the map and becomes self.
        control.onSelfParticipantRoleUpdate(old, new)

        val state = ParticipantActions.stateOf(control)
        assertEquals(listOf(new), state.participants.values.toList())
        assertSame(new, state.self)
    }

    @Test
    fun theAllowUnmuteFlagIsKeptAsTheRecordingStateUntilHostControlChanges() {
        // The allow-unmute value is stored as the recording field.
        control.onAllowPartiUnMuteChanged(true)
        assertEquals(true, MeetingDataActions.stateOf(control).recording)

        // A host control change resets that field to null.
        control.onHostControlEnableChanged()
        assertNull(MeetingDataActions.stateOf(control).recording)
    }
}
