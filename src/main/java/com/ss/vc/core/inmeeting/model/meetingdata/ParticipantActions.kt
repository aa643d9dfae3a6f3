/*
 * Keeps one State per target in a weak, synchronized map, as MeetingDataActions does, holding a
 * participant table plus role and status marks. Entries are keyed by id and device id, so one user
 * on two devices gets two entries, and a repeat put of the same pair overwrites in place. Calls
 * mutate the target's State directly and notify no one; reset and clearAll swap in a fresh State,
 * while dispose empties only the table.
 */
package com.ss.vc.core.inmeeting.model.meetingdata

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant
import java.util.Collections
import java.util.WeakHashMap

/**
 * What a meeting module keeps of the meeting's participants: each module (the target) relays the
 * participant callbacks it hears here (as [MeetingDataActions] does for the meeting's data), and reads
 * the result back with [stateOf].
 */
object ParticipantActions {
    /** One module's view of the participants. */
    class State {
        /** Participants by id, in the order they were first seen (interpreters and attendees alike). */
        val participants = LinkedHashMap<String, Participant>()
        /**
         * Replaced whole on each putParticipant, not merged.
         */
        var interpreterLanguages: Map<LanguageType, Set<String?>> = emptyMap()
        var interpreter: InterpreterSetting? = null
        var self: Participant? = null
        var host: Participant? = null
        var pinned: Participant? = null
        var spotlight: Participant? = null
        var raisedHand: Participant? = null
        var muted: Participant? = null
        var cameraOff: Participant? = null
        var coHost: Participant? = null
        var groupInterview = false
        var remoteControl = false
        var listenLanguage: LanguageType? = null
        var started = false
        var ended = false
        var sorted = false
        /** Counts the refreshes asked for (list refresh, role changes, size changes). */
        var refreshCount = 0
        var released = false
    }

    private val states: MutableMap<Any, State> = Collections.synchronizedMap(WeakHashMap())

    /** The state kept for [target]; a fresh one the first time. */
    @JvmStatic
    fun stateOf(target: Any): State = synchronized(states) { states.getOrPut(target) { State() } }

    /**
     * E.g. id "u1" with device "d2" gives "u1_d2", and with a null device gives "u1_". A null
     * participant or a null id yields null, and callers then do nothing.
     */
    private fun keyOf(p: Participant?): String? = p?.id?.let { id -> id + "_" + (p.deviceId ?: "") }

    private fun put(target: Any, p: Participant?) {
        val key = keyOf(p) ?: return
        // The !! cannot fail, since a non-null key needs a non-null p; an existing key keeps its
        // place in the order.
        stateOf(target).participants[key] = p!!
    }

    private fun remove(target: Any, p: Participant?) {
        val key = keyOf(p) ?: return
        stateOf(target).participants.remove(key)
    }

    /** Forgets everything kept for [target] (the local user became a webinar attendee). */
    @JvmStatic fun reset(target: Any) { synchronized(states) { states[target] = State() } }

    /**
     * The languages are stored even when the participant has no id and so is not put.
     */
    @JvmStatic fun putParticipant(target: Any, languages: Map<LanguageType, Set<String?>>, participant: Participant) {
        stateOf(target).interpreterLanguages = languages
        put(target, participant)
    }

    @JvmStatic fun addParticipant(target: Any, participant: Participant) = put(target, participant)
    @JvmStatic fun removeParticipant(target: Any, participant: Participant) = remove(target, participant)
    /**
     * An update is a put, so an unseen participant is added rather than ignored.
     */
    @JvmStatic fun updateParticipant(target: Any, participant: Participant) = put(target, participant)

    @JvmStatic fun setMeetingFlags(target: Any, groupInterview: Boolean, remoteControl: Boolean) {
        stateOf(target).apply { this.groupInterview = groupInterview; this.remoteControl = remoteControl }
    }

    @JvmStatic fun onStart(target: Any) { stateOf(target).apply { started = true; ended = false } }
    @JvmStatic fun onEnd(target: Any) { stateOf(target).ended = true }
    @JvmStatic fun setHost(target: Any, participant: Participant) { stateOf(target).host = participant }
    /**
     * Clearing the raised hand also counts as a refresh.
     */
    @JvmStatic fun clearHandRaise(target: Any) { stateOf(target).apply { raisedHand = null; refreshCount++ } }
    /**
     * Only sets a flag; the table's order stays as it was.
     */
    @JvmStatic fun sortParticipants(target: Any) { stateOf(target).sorted = true }
    @JvmStatic fun refreshList(target: Any) { stateOf(target).refreshCount++ }

    /** The old entry gives way to the new one. */
    @JvmStatic fun replaceParticipant(target: Any, old: Participant, new: Participant) {
        // Removal comes first, so when old and new share a key the new entry moves to the end of
        // the order instead of keeping old's slot.
        remove(target, old)
        put(target, new)
    }

    @JvmStatic fun replaceInterpreter(target: Any, old: InterpreterSetting, new: InterpreterSetting) {
        stateOf(target).interpreter = new
    }

    /** The local user's role changed: the new self replaces the old one. */
    @JvmStatic fun swapParticipant(target: Any, old: Participant, new: Participant) {
        replaceParticipant(target, old, new)
        // Set even when new has no id and so was not put into the table.
        stateOf(target).self = new
    }

    /**
     * Both speaker calls write the same self field that swapParticipant sets.
     */
    @JvmStatic fun setSpeaker(target: Any, self: Participant) { stateOf(target).self = self }

    @JvmStatic fun switchSpeaker(target: Any, old: Participant, new: Participant) {
        stateOf(target).self = new
    }

    @JvmStatic fun changeLanguage(target: Any, old: LanguageType, listen: LanguageType) {
        stateOf(target).listenLanguage = listen
    }

    /**
     * Only sets a flag; the table and marks stay until dispose, reset or clearAll.
     */
    @JvmStatic fun release(target: Any) { stateOf(target).released = true }
    @JvmStatic fun setPinned(target: Any, participant: Participant) { stateOf(target).pinned = participant }
    @JvmStatic fun setSpotlight(target: Any, participant: Participant) { stateOf(target).spotlight = participant }
    /**
     * Unlike clearAll, leaves the marks, flags and refreshCount as they were.
     */
    @JvmStatic fun dispose(target: Any) { stateOf(target).participants.clear() }
    @JvmStatic fun setRaisedHand(target: Any, participant: Participant) { stateOf(target).raisedHand = participant }
    @JvmStatic fun setMuted(target: Any, participant: Participant) { stateOf(target).muted = participant }
    /**
     * These two take null, which clears the mark; the other setters take non-null participants.
     */
    @JvmStatic fun setCameraOff(target: Any, participant: Participant?) { stateOf(target).cameraOff = participant }
    @JvmStatic fun setCoHost(target: Any, participant: Participant?) { stateOf(target).coHost = participant }

    /** Drops the participants and every mark kept for [target]. */
    @JvmStatic fun clearAll(target: Any) { reset(target) }
}
