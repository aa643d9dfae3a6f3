/*
 * A process-wide singleton. setConfig replaces three switch tables, and the isTraceSwitchOn,
 * isFileLogSwitchOn and isPairSwitchOn methods read them. Until setConfig runs, every switch reads
 * off.
 */
package apmconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the trace switches of the performance monitor's configuration; a name is on once the
 * configuration handed in names it.
 */
public class ApmConfigHolder {
    private static final ApmConfigHolder INSTANCE = new ApmConfigHolder();

    private volatile Set<String> traces = Collections.emptySet();
    private volatile Set<String> fileLogs = Collections.emptySet();
    private volatile Map<String, Set<String>> pairs = Collections.emptyMap();

    public static ApmConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setConfig(Set<String> traces, Set<String> fileLogs, Map<String, Set<String>> pairs) {
        // Each argument is copied into a new collection before being published through its
        // volatile field, so the caller's later changes do not reach the holder. For pairs only
        // the map is new; its inner sets are still the caller's. A null argument throws
        // NullPointerException.
        this.traces = new HashSet<>(traces);
        this.fileLogs = new HashSet<>(fileLogs);
        this.pairs = new HashMap<>(pairs);
    }

    public boolean isTraceSwitchOn(String traceName) {
        return traces.contains(traceName);
    }

    public boolean isFileLogSwitchOn(String traceName) {
        return fileLogs.contains(traceName);
    }

    public boolean isPairSwitchOn(String traceKey, String pairName) {
        Set<String> names = pairs.get(traceKey);
        // A trace key with no entry is off. For example, pairs {"a": {"x"}} answer true only for
        // ("a", "x").
        return names != null && names.contains(pairName);
    }
}
