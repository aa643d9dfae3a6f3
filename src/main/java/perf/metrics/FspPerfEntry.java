/*
 * Parses three timing records from a raw performance map, along with a status string and four
 * fill-percentage figures. The timing records come from nested sub-maps, and the scalar values are
 * read directly from the top-level map.
 */
package perf.metrics;

import java.util.HashMap;

public class FspPerfEntry extends PerfEntry {

    public FspPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        // For an absent key the record is built from an empty map, so fsp, lynxFsp and totalFsp
        // are non-null after construction. Their fields then hold -1 and "".
        this.fsp = perfData.get("fsp") != null ? new PerfTimestampEntry((HashMap) perfData.get("fsp")) : new PerfTimestampEntry(new HashMap<>());
        this.lynxFsp = perfData.get("lynxFsp") != null ? new PerfTimestampEntry((HashMap) perfData.get("lynxFsp")) : new PerfTimestampEntry(new HashMap<>());
        this.totalFsp = perfData.get("totalFsp") != null ? new PerfTimestampEntry((HashMap) perfData.get("totalFsp")) : new PerfTimestampEntry(new HashMap<>());
        // Falls back to the empty string when the key is missing.
        this.fspStatus = PerfMapUtils.getString(perfData, "fspStatus", "");
        // All four fill figures default to -1, which lies outside any real percentage. A negative
        // value therefore reliably means the figure was not reported.
        this.contentFillPercentageX = PerfMapUtils.getDouble(perfData, "contentFillPercentageX", Double.valueOf(-1));
        this.contentFillPercentageY = PerfMapUtils.getDouble(perfData, "contentFillPercentageY", Double.valueOf(-1));
        this.contentFillPercentageTotalArea = PerfMapUtils.getDouble(perfData, "contentFillPercentageTotalArea", Double.valueOf(-1));
        this.containerFillPercentageContainerArea = PerfMapUtils.getDouble(perfData, "containerFillPercentageContainerArea", Double.valueOf(-1));
    }

    public PerfTimestampEntry fsp;

    public PerfTimestampEntry lynxFsp;

    public PerfTimestampEntry totalFsp;


    public String fspStatus;


    public double contentFillPercentageX;

    public double contentFillPercentageY;

    public double contentFillPercentageTotalArea;

    public double containerFillPercentageContainerArea;

}
