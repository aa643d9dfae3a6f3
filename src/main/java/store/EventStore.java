/*
 * Holds events in memory, in lists keyed by backend name, next to a next-call time for each
 * backend. Every method is synchronized on the store, so persists and loads from different threads
 * never interleave. loadBatch copies a list without clearing it.
 */
package store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.EventContext;
import runtime.EventRequest;

/** Keeps events until they are uploaded, per backend, and when each backend is next called. */
public final class EventStore {
    /** A stored event. */
    public static final class PersistedEvent {
        public final EventRequest request;
        public final EventContext context;

        PersistedEvent(EventRequest request, EventContext context) {
            this.request = request;
            this.context = context;
        }
    }

    private final Map<String, List<PersistedEvent>> events = new HashMap<>();
    private final Map<String, Long> nextCallTimes = new HashMap<>();

    /**
     * The first event of a backend creates its list and later ones append, so each list keeps
     * insertion order.
     */
    public synchronized void persist(EventRequest request, EventContext context) {
        List<PersistedEvent> list = events.get(request.getBackendName());
        if (list == null) {
            list = new ArrayList<>();
            events.put(request.getBackendName(), list);
        }
        list.add(new PersistedEvent(request, context));
    }

    /** The events stored for a backend, oldest first. */
    public synchronized List<PersistedEvent> loadBatch(String backendName) {
        List<PersistedEvent> list = events.get(backendName);
        // Returns a copy, so a caller iterating it is unaffected by later persists. An unknown
        // backend gives an empty list.
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** When the backend may next be called, in milliseconds; 0 when it never was. */
    public synchronized long getNextCallTime(String backendName) {
        Long time = nextCallTimes.get(backendName);
        return time == null ? 0L : time;
    }

    public synchronized void recordNextCallTime(String backendName, long timeMillis) {
        nextCallTimes.put(backendName, timeMillis);
    }
}
