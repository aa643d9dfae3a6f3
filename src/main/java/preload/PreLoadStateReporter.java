/*
 * Records, from any thread, the set of versions each preloaded package reports, and hands out
 * copies of those sets.
 */
package preload;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Which package versions the preloaded apps are running, by package identifier. */
public final class PreLoadStateReporter {
    private static final Map<String, Set<String>> USING = new ConcurrentHashMap<>();

    private PreLoadStateReporter() {
    }

    public static void reportUsing(String identifier, String version) {
        // computeIfAbsent creates the set once per identifier, even under concurrent first
        // reports; a version reported twice is kept once.
        USING.computeIfAbsent(identifier, key -> Collections.synchronizedSet(new HashSet<>())).add(version);
    }

    /** A copy of the versions in use; empty when none is. */
    public static Set<String> getUsingVersions(String identifier) {
        Set<String> versions = USING.get(identifier);
        return versions == null ? new HashSet<>() : new HashSet<>(versions);
    }
}
