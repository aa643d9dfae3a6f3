/*
 * Keeps, for each listener object, the last meeting-mute, page-visible and per-stream audio values
 * relayed to it. The map holds listeners weakly, so an entry goes away once its listener is
 * garbage collected.
 */
package com.ss.android.vc.meeting.model

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * What a participant listener keeps of the meeting's idle events when it does nothing else with
 * them: each listener (the target) relays them here and reads them back with [stateOf].
 */
object MeetingModelDefaults {
    class State {
        var meetingMuted = false
        var pageVisible = false
        val remoteAudioOn = ConcurrentHashMap<String, Boolean>()
    }

    private val states: MutableMap<Any, State> = Collections.synchronizedMap(WeakHashMap())

    /**
     * The lock around getOrPut makes check-and-insert one step, so two threads asking for the same
     * target share one blank State.
     */
    @JvmStatic
    fun stateOf(target: Any): State = synchronized(states) { states.getOrPut(target) { State() } }

    @JvmStatic
    fun notifyMeetingMuteChanged(target: Any, isMeetingMuted: Boolean) {
        stateOf(target).meetingMuted = isMeetingMuted
    }

    @JvmStatic
    fun notifyMeetingPageVisible(target: Any) {
        // Nothing here resets pageVisible, so once true it stays true for that target.
        stateOf(target).pageVisible = true
    }

    @JvmStatic
    fun notifyRemoteStreamStateChanged(target: Any, rtcJoinId: String?, isAudioOn: Boolean) {
        rtcJoinId?.let { stateOf(target).remoteAudioOn[it] = isAudioOn }
    }
}
