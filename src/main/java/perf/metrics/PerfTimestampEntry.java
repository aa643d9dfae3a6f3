/*
 * Holds one named duration together with its named start and end timestamps, all read from one
 * map. Missing numbers become -1 and missing names become "".
 */
package perf.metrics;

import java.util.HashMap;

public class PerfTimestampEntry {

    public PerfTimestampEntry(HashMap<String, Object> perfData) {
        this.name = PerfMapUtils.getString(perfData, "name", "");
        // The duration is taken as stored. It is not computed from the two timestamps, so it may
        // not match endTimestamp minus startTimestamp.
        this.duration = PerfMapUtils.getDouble(perfData, "duration", Double.valueOf(-1));
        this.startTimestampName = PerfMapUtils.getString(perfData, "startTimestampName", "");
        this.startTimestamp = PerfMapUtils.getDouble(perfData, "startTimestamp", Double.valueOf(-1));
        this.endTimestampName = PerfMapUtils.getString(perfData, "endTimestampName", "");
        this.endTimestamp = PerfMapUtils.getDouble(perfData, "endTimestamp", Double.valueOf(-1));
    }

    public String name;

    public double duration;

    public String startTimestampName;

    public double startTimestamp;

    public String endTimestampName;

    public double endTimestamp;

}
