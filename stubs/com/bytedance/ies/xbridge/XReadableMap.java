// Stand-in for the web/lynx bridge SDK's read-only map of call params (com.bytedance.ies.xbridge):
// the values a page passed, by name; a missing or mistyped value reads as null, 0 or false.
package com.bytedance.ies.xbridge;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XReadableMap {
    private final Map<String, Object> values;

    public XReadableMap(Map<String, ?> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    public Object get(String name) {
        return values.get(name);
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String name) {
        Object value = values.get(name);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String name) {
        Object value = values.get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public boolean getBoolean(String name) {
        Object value = values.get(name);
        return value instanceof Boolean && (Boolean) value;
    }

    @SuppressWarnings("unchecked")
    public XReadableMap getMap(String name) {
        Object value = values.get(name);
        if (value instanceof XReadableMap) return (XReadableMap) value;
        return value instanceof Map ? new XReadableMap((Map<String, ?>) value) : null;
    }

    public XReadableArray getArray(String name) {
        Object value = values.get(name);
        if (value instanceof XReadableArray) return (XReadableArray) value;
        return value instanceof List ? new XReadableArray((List<?>) value) : null;
    }

    public Map<String, Object> toMap() {
        return new LinkedHashMap<>(values);
    }
}
