/*
 * Passes each sorted participant list to every registered listener in registration order. add
 * skips duplicates, and CopyOnWriteArrayList lets listeners be removed during a notification.
 */
package com.ss.android.vc.meeting.model

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.gridcontent.TriggerType
import java.util.concurrent.CopyOnWriteArrayList

/** The meeting's participant listeners, told each time its sorted participant list changes. */
class ParticipantListeners {
    private val listeners = CopyOnWriteArrayList<ParticipantChangeListener>()

    fun add(listener: ParticipantChangeListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun remove(listener: ParticipantChangeListener) {
        listeners.remove(listener)
    }

    /** The sorted list changed, with [asRtcJoinId] the active speaker, for [triggerType]. */
    fun notifyParticipantChange(sorted: List<Participant>, asRtcJoinId: String, triggerType: TriggerType) {
        // Always full data, with no set of changed user IDs and the tag "meeting".
        listeners.forEach { it.onParticipantChange(sorted, true, asRtcJoinId, triggerType, null, "meeting") }
    }
}
