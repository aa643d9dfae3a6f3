/*
 * Base of the metric entries: it reads the name, entry type and a resolved flag from the raw map.
 * It also keeps that map so subclasses and callers can reach keys that have no field.
 */
package perf.metrics;

import java.util.HashMap;

public class PerfEntry {

    public PerfEntry(HashMap<String, Object> perfData) {
        this.name = PerfMapUtils.getString(perfData, "name", "");
        this.entryType = PerfMapUtils.getString(perfData, "entryType", "");
        // The flag defaults to true, so an entry whose map lacks the key counts as resolved.
        this.typeResolved = PerfMapUtils.getBoolean(perfData, "typeResolved", true);
        // The caller's map itself is stored, not a copy, so later changes to it show up through
        // getRawData.
        this.rawData = perfData;
    }

    public String name;

    public String entryType;

    public boolean typeResolved;

    public HashMap<String, Object> rawData;

    public HashMap<String, Object> getRawData() {
        return this.rawData;
    }

}
