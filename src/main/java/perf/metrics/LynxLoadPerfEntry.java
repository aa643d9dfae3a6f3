/*
 * Collects a long list of template-load timestamps, plus three paint timing records, from one raw
 * performance map. The superclass constructor runs first with the same map. Many keys here have
 * the same names as keys read by the container-open, core-load and create entries, so one raw map
 * can feed all of these classes. Missing numbers become -1. Missing paint records are handled
 * unevenly, as noted at the constructor's last lines.
 */
package perf.metrics;

import java.util.HashMap;

/**
 * Lynx模板加载侧业务耗时指标定义
 */
public class LynxLoadPerfEntry extends LynxTimingBase {

    public LynxLoadPerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        // Each phase is stored as a start/end pair, and either end may be -1. For example, if
        // loadBundleStart is missing and loadBundleEnd is 120, end minus start gives 121, which is
        // not a real duration. Check both values before subtracting.
        this.loadBundleStart = PerfMapUtils.getDouble(perfData, "loadBundleStart", Double.valueOf(-1));
        this.loadBundleEnd = PerfMapUtils.getDouble(perfData, "loadBundleEnd", Double.valueOf(-1));
        this.parseStart = PerfMapUtils.getDouble(perfData, "parseStart", Double.valueOf(-1));
        this.parseEnd = PerfMapUtils.getDouble(perfData, "parseEnd", Double.valueOf(-1));
        this.loadBackgroundStart = PerfMapUtils.getDouble(perfData, "loadBackgroundStart", Double.valueOf(-1));
        this.loadBackgroundEnd = PerfMapUtils.getDouble(perfData, "loadBackgroundEnd", Double.valueOf(-1));
        this.verifyTasmStart = PerfMapUtils.getDouble(perfData, "verifyTasmStart", Double.valueOf(-1));
        this.verifyTasmEnd = PerfMapUtils.getDouble(perfData, "verifyTasmEnd", Double.valueOf(-1));
        this.ffiStart = PerfMapUtils.getDouble(perfData, "ffiStart", Double.valueOf(-1));
        this.ffiEnd = PerfMapUtils.getDouble(perfData, "ffiEnd", Double.valueOf(-1));
        // These keys are the same ones read by the create, core-load and container-open entries.
        // Changing a key here without changing it there would make the classes disagree on the
        // same data.
        this.createLynxStart = PerfMapUtils.getDouble(perfData, "createLynxStart", Double.valueOf(-1));
        this.createLynxEnd = PerfMapUtils.getDouble(perfData, "createLynxEnd", Double.valueOf(-1));
        this.loadCoreStart = PerfMapUtils.getDouble(perfData, "loadCoreStart", Double.valueOf(-1));
        this.loadCoreEnd = PerfMapUtils.getDouble(perfData, "loadCoreEnd", Double.valueOf(-1));
        this.openTime = PerfMapUtils.getDouble(perfData, "openTime", Double.valueOf(-1));
        this.containerInitStart = PerfMapUtils.getDouble(perfData, "containerInitStart", Double.valueOf(-1));
        this.containerInitEnd = PerfMapUtils.getDouble(perfData, "containerInitEnd", Double.valueOf(-1));
        this.prepareTemplateStart = PerfMapUtils.getDouble(perfData, "prepareTemplateStart", Double.valueOf(-1));
        this.prepareTemplateEnd = PerfMapUtils.getDouble(perfData, "prepareTemplateEnd", Double.valueOf(-1));
        // Unlike lynxFcp, fcp and totalFcp stay null when their keys are absent, and unlike the
        // FCP entry class, they get no empty-record fallback. Code reading these two fields must
        // check them for null.
        this.fcp = perfData.get("fcp") != null ? new PerfTimestampEntry((HashMap) perfData.get("fcp")) : null;
        this.lynxFcp = perfData.get("lynxFcp") != null ? new PerfTimestampEntry((HashMap) perfData.get("lynxFcp")) : new PerfTimestampEntry(new HashMap<>());
        this.totalFcp = perfData.get("totalFcp") != null ? new PerfTimestampEntry((HashMap) perfData.get("totalFcp")) : null;
    }


    public double loadBundleStart;

    public double loadBundleEnd;

    public double parseStart;

    public double parseEnd;

    public double loadBackgroundStart;

    public double loadBackgroundEnd;

    public double verifyTasmStart;

    public double verifyTasmEnd;

    public double ffiStart;

    public double ffiEnd;

    public double createLynxStart;

    public double createLynxEnd;

    public double loadCoreStart;

    public double loadCoreEnd;


    public double openTime;

    public double containerInitStart;

    public double containerInitEnd;

    public double prepareTemplateStart;

    public double prepareTemplateEnd;

    public PerfTimestampEntry fcp;

    public PerfTimestampEntry lynxFcp;

    public PerfTimestampEntry totalFcp;
}
