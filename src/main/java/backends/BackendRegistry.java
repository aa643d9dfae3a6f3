/*
 * Holds a fixed name-to-backend map for lookups.
 */
package backends;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The backends known to the transport, by name. */
public final class BackendRegistry {
    private final Map<String, Backend> backends;

    public BackendRegistry(Map<String, Backend> backends) {
        // The map is copied before being wrapped, so later changes to the caller's map are not
        // seen and the registry itself cannot be changed.
        this.backends = Collections.unmodifiableMap(new HashMap<>(backends));
    }

    /** The backend of that name, or null when none is registered. */
    public Backend get(String name) {
        return backends.get(name);
    }
}
