/*
 * Each getter takes a null map or a missing key in stride and returns the default then.
 */
package perf.metrics;

import java.util.Map;

/**
 * Reads one value of a performance report's map: the value when it has the asked type (numbers of
 * any boxed type), else the given default.
 */
public final class PerfMapUtils {

    /**
     * Holds only static helpers, so it cannot be instantiated.
     */
    private PerfMapUtils() {
    }

    public static String getString(Map<String, Object> map, String key, String defaultValue) {
        Object value = map == null ? null : map.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static boolean getBoolean(Map<String, Object> map, String key, boolean defaultValue) {
        Object value = map == null ? null : map.get(key);
        // Only a real Boolean counts: the string "true" yields the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static double getDouble(Map<String, Object> map, String key, Double defaultValue) {
        Object value = map == null ? null : map.get(key);
        // Any Number converts. An Integer 3 reads as 3.0 here and as 3 from getLong; a Double 2.9
        // reads as 2 from getLong, truncated.
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public static long getLong(Map<String, Object> map, String key, long defaultValue) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
