/*
 * Reads the start and end timestamps of core loading from a raw performance map. A missing key
 * yields -1.
 */
package perf.metrics;

import java.util.HashMap;

public class CoreLoadPerfEntry extends PerfEntry {

    public CoreLoadPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        this.loadCoreStart = PerfMapUtils.getDouble(perfData, "loadCoreStart", Double.valueOf(-1));
        this.loadCoreEnd = PerfMapUtils.getDouble(perfData, "loadCoreEnd", Double.valueOf(-1));
    }

    public double loadCoreStart;

    public double loadCoreEnd;

}
