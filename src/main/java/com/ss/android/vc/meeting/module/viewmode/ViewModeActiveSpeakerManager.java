/*
 * Keeps one active speaker, worked out from the meeting's speaking reports, and tells listeners
 * twice: of every report as it comes, then of the active speaker, but only when it changes. A
 * start makes that participant active. A stop clears the active speaker only when it is the same
 * participant, compared by unique key.
 */
package com.ss.android.vc.meeting.module.viewmode;

import com.ss.android.vc.entity.Participant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows who speaks in the meeting and tells the view-mode screens of the active speaker. */
public class ViewModeActiveSpeakerManager {
    /** Hears the active speaker change. */
    public interface ActiveSpeakerListener {
        /** [participant] started ([isSpeaking]) or stopped speaking. */
        void onActiveSpeakerChanged(Participant participant, boolean isSpeaking);

        /** The active speaker is now [participant] (null when nobody speaks). */
        default void onActiveSpeakerUpdated(Participant participant) {
        }
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being told.
     */
    private final List<ActiveSpeakerListener> listeners = new CopyOnWriteArrayList<>();
    private Participant activeSpeaker;

    public void addListener(ActiveSpeakerListener listener) {
        // Null and an already added listener (compared by equals) are ignored, so each listener
        // hears an event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ActiveSpeakerListener listener) {
        listeners.remove(listener);
    }

    public Participant getActiveSpeaker() {
        return activeSpeaker;
    }

    /** [participant] started or stopped speaking; the active speaker follows the one speaking. */
    public void onSpeakStatusChanged(Participant participant, boolean isSpeaking) {
        for (ActiveSpeakerListener listener : listeners) {
            listener.onActiveSpeakerChanged(participant, isSpeaking);
        }
        Participant next = isSpeaking ? participant
                : (activeSpeaker != null && participant != null
                        && participant.getUniqueKey().equals(activeSpeaker.getUniqueKey()) ? null : activeSpeaker);
        // Compares references. Example: A stopping while B is active keeps B and fires nothing.
        // The same object starting again also fires nothing, but a different object with the same
        // key does.
        if (next != activeSpeaker) {
            activeSpeaker = next;
            for (ActiveSpeakerListener listener : listeners) {
                listener.onActiveSpeakerUpdated(next);
            }
        }
    }
}
