/*
 * Copies the container-open timestamps from a raw performance map into public doubles. Any further
 * timings that have no field of their own stay in a separate map.
 */
package perf.metrics;

import java.util.HashMap;

public class ContainerOpenPerfEntry extends PerfEntry {

    public ContainerOpenPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        // The -1 fallback marks a missing timestamp. For example, if containerInitStart is absent,
        // containerInitEnd minus containerInitStart yields end + 1 rather than a real duration.
        this.openTime = PerfMapUtils.getDouble(perfData, "openTime", Double.valueOf(-1));
        this.containerInitStart = PerfMapUtils.getDouble(perfData, "containerInitStart", Double.valueOf(-1));
        this.containerInitEnd = PerfMapUtils.getDouble(perfData, "containerInitEnd", Double.valueOf(-1));
        this.prepareTemplateStart = PerfMapUtils.getDouble(perfData, "prepareTemplateStart", Double.valueOf(-1));
        this.prepareTemplateEnd = PerfMapUtils.getDouble(perfData, "prepareTemplateEnd", Double.valueOf(-1));
        // The nested map object is kept as-is, not copied, so later changes to it show up here.
        // Its values get no per-entry conversion to Double.
        this.extraTiming = perfData.get("extraTiming") != null ? (HashMap) perfData.get("extraTiming") : new HashMap<>();
    }

    public double openTime;

    public double containerInitStart;

    public double containerInitEnd;

    public double prepareTemplateStart;

    public double prepareTemplateEnd;

    // 对其他参数的补充
    public HashMap<String, Double> extraTiming;

}
