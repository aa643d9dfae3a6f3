/*
 * Hands the report map unchanged to PerfEntry and adds nothing of its own.
 */
package perf.metrics;

import java.util.HashMap;

/**
 * The common entry fields of a Lynx view's timing report (name, entry type, raw data).
 */
public class LynxTimingBase extends PerfEntry {

    public LynxTimingBase(HashMap<String, Object> perfData) {
        super(perfData);
    }
}
