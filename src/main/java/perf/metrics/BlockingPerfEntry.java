/*
 * Flattens blocking-time statistics for one stage from a raw performance map into typed public
 * fields. Shared name, type and raw-map fields come from the superclass.
 */
package perf.metrics;

import java.util.HashMap;

public class BlockingPerfEntry extends PerfEntry {

    public BlockingPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        // An empty string is the fallback, so a missing stage cannot be told apart from an
        // explicitly empty one.
        this.stage = PerfMapUtils.getString(perfData, "stage", "");
        // Every numeric field gets -1 as its fallback. Callers should treat a negative value as
        // unreported before they compare values or take ratios.
        this.totalBlockingTime = PerfMapUtils.getDouble(perfData, "total_blocking_time", Double.valueOf(-1));
        this.totalBlockingCount = PerfMapUtils.getDouble(perfData, "total_blocking_count", Double.valueOf(-1));
        this.totalDuration = PerfMapUtils.getDouble(perfData, "total_duration", Double.valueOf(-1));
        this.blockingRatio = PerfMapUtils.getDouble(perfData, "blocking_ratio", Double.valueOf(-1));
        this.avgBlockingTime = PerfMapUtils.getDouble(perfData, "avg_blocking_time", Double.valueOf(-1));
        this.timeAfterFcp = PerfMapUtils.getDouble(perfData, "time_after_fcp", Double.valueOf(-1));
    }

    public String stage;

    public double totalBlockingTime;

    public double totalBlockingCount;

    public double totalDuration;

    public double blockingRatio;

    public double avgBlockingTime;

    public double timeAfterFcp;
}
