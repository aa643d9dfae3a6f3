/*
 * Keeps one mutable State per target object, created on first touch by stateOf, so no registration
 * step is needed and even a first read makes an empty record. Setters only write fields and notify
 * nobody, so a module reads the result back through stateOf after relaying a callback.
 */
package com.ss.vc.core.inmeeting.model.meetingdata

import com.ss.android.vc.entity.VideoChatInMeetingInfo
import java.util.Collections
import java.util.WeakHashMap

/**
 * What a meeting module keeps of the meeting's data: each module (the target) relays the data
 * callbacks it hears here, and reads the result back with [stateOf].
 */
object MeetingDataActions {
    /** One module's view of the meeting's data. */
    class State {
        /**
         * Null means unknown; clearRecording returns it there, apart from false.
         */
        var recording: Boolean? = null
        var meetingInfo: VideoChatInMeetingInfo? = null
        var items: List<*>? = null
        var locked = false
        var enabled = false
        var started = false
        var ended = false
        var dialogInfoChanged = false
        var requiredName: String? = null
        var interpreterListChanged = false
    }

    /**
     * Weak keys let a target's State go once the target is unreachable; keys match by the target's
     * equals and hashCode. stateOf also locks the map so getOrPut's check and insert happen as one
     * step.
     */
    private val states: MutableMap<Any, State> = Collections.synchronizedMap(WeakHashMap())

    /** The state kept for [target]; a fresh one the first time. */
    @JvmStatic
    fun stateOf(target: Any): State = synchronized(states) { states.getOrPut(target) { State() } }

    @JvmStatic
    fun setRecording(target: Any, recording: Boolean) {
        stateOf(target).recording = recording
    }

    @JvmStatic
    fun clearRecording(target: Any) {
        stateOf(target).recording = null
    }

    @JvmStatic
    fun setMeetingInfo(target: Any, info: VideoChatInMeetingInfo?) {
        stateOf(target).meetingInfo = info
    }

    /** Drops the kept meeting info, so the next read asks for it again. */
    @JvmStatic
    fun clearMeetingInfo(target: Any) {
        stateOf(target).apply {
            meetingInfo = null
            // Dropping the info also raises interpreterListChanged; this object only ever sets
            // that flag and dialogInfoChanged to true.
            interpreterListChanged = true
        }
    }

    @JvmStatic
    fun setItems(target: Any, items: List<*>?) {
        // Stores a copy, so later changes to the caller's list do not show here; null stays null.
        stateOf(target).items = items?.toList()
    }

    @JvmStatic
    fun setLocked(target: Any, locked: Boolean) {
        stateOf(target).locked = locked
    }

    @JvmStatic
    fun setEnabled(target: Any, enabled: Boolean) {
        stateOf(target).enabled = enabled
    }

    @JvmStatic
    fun onStart(target: Any) {
        stateOf(target).apply {
            started = true
            // A start after an end clears ended, so the pair reads as live again.
            ended = false
        }
    }

    @JvmStatic
    fun onEnd(target: Any) {
        stateOf(target).ended = true
    }

    @JvmStatic
    fun onDialogInfoChanged(target: Any) {
        stateOf(target).dialogInfoChanged = true
    }

    @JvmStatic
    fun requireName(target: Any, name: String?) {
        stateOf(target).requiredName = name
    }

    @JvmStatic
    fun onRequireName(target: Any, name: String?) = requireName(target, name)

    @JvmStatic
    fun notifyInterpreterListChanged(target: Any) {
        stateOf(target).interpreterListChanged = true
    }
}
