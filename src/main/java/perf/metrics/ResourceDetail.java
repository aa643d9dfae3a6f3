/*
 * Describes one resource category, holding its size in bytes and a map of extra string details,
 * all taken from a map.
 */
package perf.metrics;

import java.util.HashMap;

public class ResourceDetail {

    public ResourceDetail(HashMap<String, Object> perfData) {
        this.category = PerfMapUtils.getString(perfData, "category", "");
        // -1 marks an unknown size, so a real size of zero stays distinct from a missing one.
        this.sizeBytes = PerfMapUtils.getLong(perfData, "sizeBytes", -1L);
        // A present detail map is stored as-is; when it is absent, an empty map is used so the
        // field is non-null.
        this.detail = perfData.get("detail") != null ? (HashMap) perfData.get("detail") : new HashMap<>();
    }

    // 资源标识
    public String category;

    // 资源大小
    public long sizeBytes;

    // 具体细节
    public HashMap<String, String> detail;

}
