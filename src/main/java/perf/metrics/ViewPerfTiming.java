/*
 * Holds host-side measure, layout and draw timestamps read from a map. Missing timestamps are -1
 * and a missing platform type is "".
 */
package perf.metrics;

import java.util.HashMap;

/**
 * Perf 性能指标定义 View Start 到 展示阶段耗时
 * 字段：宿主类型
 * 开始结束时间戳
 */
public class ViewPerfTiming {
    public String platformType;
    //开始时间戳
    public double measureStart;
    //结束时间戳
    public double measureEnd;

    public double layoutStart;

    public double layoutEnd;

    public double drawStart;

    public double drawEnd;

    /**
     * Unlike the entry classes, this one has no superclass and keeps no reference to the raw map.
     */
    public ViewPerfTiming(HashMap<String, Object> perfData) {
        // The key read here is hostPlatformType, which differs from the field name. Renaming one
        // does not rename the other.
        this.platformType = PerfMapUtils.getString(perfData, "hostPlatformType", "");
        // Each stage is a start/end pair with a -1 fallback. Both values must be non-negative
        // before end minus start means a duration.
        this.measureStart = PerfMapUtils.getDouble(perfData, "measureStart", Double.valueOf(-1));
        this.measureEnd = PerfMapUtils.getDouble(perfData, "measureEnd", Double.valueOf(-1));
        this.layoutStart = PerfMapUtils.getDouble(perfData, "layoutStart", Double.valueOf(-1));
        this.layoutEnd = PerfMapUtils.getDouble(perfData, "layoutEnd", Double.valueOf(-1));
        this.drawStart = PerfMapUtils.getDouble(perfData, "drawStart", Double.valueOf(-1));
        this.drawEnd = PerfMapUtils.getDouble(perfData, "drawEnd", Double.valueOf(-1));
    }

}
