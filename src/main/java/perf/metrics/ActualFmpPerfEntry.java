/*
 * Parses three nested timing records from a raw performance map into public fields. Each field is
 * built from the sub-map stored under its own key.
 */
package perf.metrics;

import java.util.HashMap;

public class ActualFmpPerfEntry extends PerfEntry {

    public ActualFmpPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        // When a key is absent, the field is built from an empty map, so after construction none
        // of the three fields is null. Its numbers then read -1 and its names read empty. A
        // present value must be a HashMap, or the cast throws ClassCastException.
        this.actualFmp = perfData.get("actualFmp") != null ? new PerfTimestampEntry((HashMap) perfData.get("actualFmp")) : new PerfTimestampEntry(new HashMap<>());
        this.lynxActualFmp = perfData.get("lynxActualFmp") != null ? new PerfTimestampEntry((HashMap) perfData.get("lynxActualFmp")) : new PerfTimestampEntry(new HashMap<>());
        this.totalActualFmp = perfData.get("totalActualFmp") != null ? new PerfTimestampEntry((HashMap) perfData.get("totalActualFmp")) : new PerfTimestampEntry(new HashMap<>());
    }

    public PerfTimestampEntry actualFmp;

    public PerfTimestampEntry lynxActualFmp;

    public PerfTimestampEntry totalActualFmp;

}
