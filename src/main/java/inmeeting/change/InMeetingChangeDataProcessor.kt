/*
 * Keeps the last settings and self participant it saw and fans each new one out to the listener
 * list.
 */
package inmeeting.change

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatSettings
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the in-meeting changes the server pushes (the meeting's settings, this user's role) and
 * hands each to the registered listeners, skipping a value equal to the last one.
 */
class InMeetingChangeDataProcessor {
    /** Hears the in-meeting changes; each callback does nothing unless overridden. */
    interface InMeetingChangeListener {
        fun onVideoChatSettings(meetingSettings: VideoChatSettings?) {}

        fun onSelfParticipantRoleUpdate(oldRole: Participant?, newRole: Participant?) {}
    }

    /**
     * Copy-on-write: a listener added or removed during dispatch does not disturb the loop in
     * progress, and addIfAbsent keeps each listener once.
     */
    private val listeners = CopyOnWriteArrayList<InMeetingChangeListener>()
    private var lastSettings: VideoChatSettings? = null
    private var lastSelf: Participant? = null

    fun addListener(listener: InMeetingChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: InMeetingChangeListener) {
        listeners.remove(listener)
    }

    fun processSettings(settings: VideoChatSettings?) {
        // Compared by equals; the last value starts null, so a first null call tells no one.
        if (settings == lastSettings) return
        lastSettings = settings
        listeners.forEach { it.onVideoChatSettings(settings) }
    }

    fun processSelfParticipant(self: Participant?) {
        // Read before the update so listeners get both roles; a first participant P arrives as
        // (null, P).
        val old = lastSelf
        if (self == old) return
        lastSelf = self
        listeners.forEach { it.onSelfParticipantRoleUpdate(old, self) }
    }
}
