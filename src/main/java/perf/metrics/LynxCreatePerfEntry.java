/*
 * Reads the start and end timestamps of the create step from a raw performance map. Each defaults
 * to -1 when missing.
 */
package perf.metrics;

import java.util.HashMap;

public class LynxCreatePerfEntry extends PerfEntry {

    public LynxCreatePerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        this.createLynxStart = PerfMapUtils.getDouble(perfData, "createLynxStart", Double.valueOf(-1));
        this.createLynxEnd = PerfMapUtils.getDouble(perfData, "createLynxEnd", Double.valueOf(-1));
    }

    public double createLynxStart;

    public double createLynxEnd;

}
