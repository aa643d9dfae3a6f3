/*
 * Reads a total resource size and turns each entry of the nested detail map into a typed
 * ResourceDetail. The result is a map keyed the same way as the input.
 */
package perf.metrics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import view.ApiProxy;

public class ResourceSizePerfEntry extends PerfEntry {

    public ResourceSizePerfEntry(HashMap<String, Object> perfData) {
        super(perfData);
        this.sizeBytes = PerfMapUtils.getLong(perfData, "sizeBytes", -1L);
        // The map is treated as empty when the key is missing, so the loop simply runs zero times.
        HashMap detail = perfData.get("detail") != null ? (HashMap) perfData.get("detail") : new HashMap<>();
        // A new map is built, so the typed detail never shares storage with the raw input.
        this.detail = new HashMap<>();
        Set<Map.Entry> set = detail.entrySet();
        for (Map.Entry entry : set) {
            // Each value must be a HashMap, or the cast throws ClassCastException and the whole
            // construction fails.
            ApiProxy.putToHashMap(this.detail, entry.getKey(), new ResourceDetail((HashMap) entry.getValue()));

        }
    }

    // 资源大小
    public long sizeBytes;

    // 具体细节
    public HashMap<String, ResourceDetail> detail;

}
