package runtime;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** What is stored along with an event: its time and the metadata the backend adds. */
public final class EventContext {
    private final long eventMillis;
    private final Map<String, String> metadata;

    public EventContext(long eventMillis, Map<String, String> metadata) {
        this.eventMillis = eventMillis;
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    /** A copy with one more metadata entry. */
    public EventContext withMetadata(String key, String value) {
        Map<String, String> copy = new LinkedHashMap<>(metadata);
        copy.put(key, value);
        return new EventContext(eventMillis, copy);
    }
}
