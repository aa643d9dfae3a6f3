/*
 * Parses three first-contentful-paint timing records from a raw performance map. Each comes from
 * its own nested sub-map.
 */
package perf.metrics;

import java.util.HashMap;

public class FcpPerfEntry extends PerfEntry {

    public FcpPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        // An absent key becomes a record built from an empty map, so none of the three fields is
        // null after construction.
        this.fcp = perfData.get("fcp") != null ? new PerfTimestampEntry((HashMap) perfData.get("fcp")) : new PerfTimestampEntry(new HashMap<>());
        this.lynxFcp = perfData.get("lynxFcp") != null ? new PerfTimestampEntry((HashMap) perfData.get("lynxFcp")) : new PerfTimestampEntry(new HashMap<>());
        this.totalFcp = perfData.get("totalFcp") != null ? new PerfTimestampEntry((HashMap) perfData.get("totalFcp")) : new PerfTimestampEntry(new HashMap<>());
    }

    public PerfTimestampEntry fcp;

    public PerfTimestampEntry lynxFcp;

    public PerfTimestampEntry totalFcp;

}
