// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: its config center (values the SDK's server would set; none here, so each read gives its default
// unless set in this process).
package com.ss.android.vesdk;

import java.util.HashMap;
import java.util.Map;

public class VEConfigCenter {
    private static final VEConfigCenter INSTANCE = new VEConfigCenter();
    private final Map<String, Object> values = new HashMap<>();

    public static VEConfigCenter getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getValue(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public synchronized void setValue(String key, Object value) {
        values.put(key, value);
    }
}
