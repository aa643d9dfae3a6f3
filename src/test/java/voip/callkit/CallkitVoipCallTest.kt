/*
 * Checks CallkitVoipCall, which reports calls to CallKitManager and forwards their state, mute and
 * audio route. The manager keeps calls by id, so each test reads them back with getCall and
 * removes them with endCall. Callbacks receive integer results: -1 for the first report, because
 * no system call screen shows the call, and 0 for later updates. A call is named after the remote
 * user; a preview meeting by its session id, then its owner, then the remote user, then "Untitled
 * meeting".
 */
package voip.callkit

import callkit.CallInfo
import com.dalromex.service.CallKitManager
import com.ss.android.vc.meeting.module.multi.CallkitRouterActivity
import com.ss.android.vc.meeting.module.offlineringing.callkit.CallType
import com.ss.android.vc.meeting.module.offlineringing.callkit.call.common.VoipCallState
import com.ss.android.vc.net.service.VideoChatUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallkitVoipCallTest {
    /**
     * A getter, so every use reads the manager's current instance.
     */
    private val manager get() = CallKitManager.getInstance()
    private val caller = VideoChatUser("u2", 1, "Grace", "https://avatar/u2")

    @Test
    fun anIncomingCallIsReportedWithTheCallersNameAndFollowsItsStateMuteAndRoute() {
        val results = ArrayList<Int>()
        val call = CallkitVoipCall(CallInfo("c1", CallType.VOICE, remoteUser = caller), incoming = true)
        // useCallerFallback true lets the remote user's name stand as the call's name.
        call.report(VoipCallState.RINGING, useCallerFallback = true, showBanner = true, enableVideo = false) { results.add(it) }

        val shown = manager.getCall("c1")!!
        assertEquals("Grace", shown.phoneNumber)
        // callType 0 for a voice call; a video call gives 1.
        assertEquals(0, shown.callType)
        // Audio route 1 for a voice call; the video meeting below gets 2.
        assertEquals(1, shown.audioRoute)
        assertEquals(VoipCallState.RINGING.value, shown.state)
        // This field holds the router activity's qualified class name, not a person's name.
        assertEquals(CallkitRouterActivity::class.qualifiedName, shown.callerName)
        // The looked-up caller's avatar goes with the call.
        assertEquals("https://avatar/u2", String(shown.extraData!!))

        // The updates go through and report 0 each, while the first report's -1 stays.
        call.reportCallStateChange(VoipCallState.ACTIVE, { results.add(it) }, false, false)
        call.reportCallMuteEvent(true) { results.add(it) }
        call.reportAudioRouteEvent(true) { results.add(it) }
        assertEquals(VoipCallState.ACTIVE.value, shown.state)
        assertEquals(true, shown.muted)
        // Speaker, no headset connected.
        assertEquals(1, shown.audioRoute)
        assertEquals(9, shown.deviceRoute)
        // No system call screen shows the call: the report's failure reaches the caller.
        assertEquals(listOf(-1, 0, 0, 0), results)
        manager.endCall("c1")
    }

    @Test
    fun anOutgoingCallIsNotShownEitherAndTheCallerIsToldSo() {
        val results = ArrayList<Int>()
        CallkitVoipCall(CallInfo("c2", CallType.VIDEO), incoming = false)
            .report(VoipCallState.DIALING, false, false, true) { results.add(it) }
        // An outgoing call's first report also fails with -1.
        assertEquals(listOf(-1), results)
        manager.endCall("c2")
    }

    @Test
    fun aMeetingIsNamedByItsTopicThenOwnerAndAnUntitledOneByTheCaller() {
        // isPreview marks a meeting, and its session id becomes the name ahead of owner and
        // caller.
        CallkitVoipCall(CallInfo("m1", CallType.VIDEO, isPreview = true, sessionId = "Weekly", ownerId = "Ada", remoteUser = caller), false)
            .report(VoipCallState.DIALING, true, false, true) {}
        val titled = manager.getCall("m1")!!
        assertEquals("Weekly", titled.phoneNumber)
        assertEquals(1, titled.callType)
        assertEquals(2, titled.audioRoute)

        CallkitVoipCall(CallInfo("m2", CallType.VIDEO, isPreview = true, remoteUser = caller), false)
            .report(VoipCallState.DIALING, false, false, true) {}
        val untitled = manager.getCall("m2")!!
        assertEquals("Grace", untitled.phoneNumber)
        // The meeting carries no extra data even though a remote user is set.
        assertNull(titled.extraData)

        CallkitVoipCall(CallInfo("m3", CallType.VIDEO, isPreview = true), false)
            .report(VoipCallState.DIALING, false, false, true) {}
        // With no session id, owner or remote user, the fixed fallback name is used.
        assertEquals("Untitled meeting", manager.getCall("m3")!!.phoneNumber)
        // Ends the calls so they do not linger in the manager for later tests.
        listOf("m1", "m2", "m3").forEach { manager.endCall(it) }
    }
}
