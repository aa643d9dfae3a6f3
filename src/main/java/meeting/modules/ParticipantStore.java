/*
 * Participant registry in which every method synchronizes on the store. Participants live in a map
 * keyed by unique key, and the local participant is kept both as a field and in that map.
 */
package meeting.modules;

import com.ss.android.vc.entity.Participant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The meeting's participants, by their unique key, and which of them is this device. */
public class ParticipantStore {
    /**
     * A LinkedHashMap keeps first-insertion order; putting an existing key again keeps its old
     * position.
     */
    private final Map<String, Participant> participants = new LinkedHashMap<>();
    private Participant localParticipant;

    public synchronized Participant getLocalParticipant() { return localParticipant; }

    /** This device's participant, which the store holds with the others. */
    public synchronized void setLocalParticipant(Participant participant) {
        this.localParticipant = participant;
        // Null clears the field but leaves the earlier local participant in the map.
        if (participant != null) {
            participants.put(participant.getUniqueKey(), participant);
        }
    }

    /** Adds or replaces [participant]. */
    public synchronized void put(Participant participant) {
        participants.put(participant.getUniqueKey(), participant);
        // Keeps the local field pointing at the newest object stored under the same key.
        if (localParticipant != null && localParticipant.getUniqueKey().equals(participant.getUniqueKey())) {
            localParticipant = participant;
        }
    }

    public synchronized void remove(Participant participant) {
        participants.remove(participant.getUniqueKey());
    }

    /** The participants in the order they joined. */
    public synchronized List<Participant> getParticipants() {
        // Returns a copy, so callers can iterate while the store changes.
        return new ArrayList<>(participants.values());
    }
}
