/*
 * Two independent concurrent maps keyed by class hold the parsed value and the raw text. put and
 * putString fill them separately, so one map can hold an entry while the other has none for the
 * same class. A null argument removes the entry instead of storing it, because ConcurrentHashMap
 * refuses null values.
 */
package com.ss.android.lark.appsetting.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings that the settings service delivers, one per settings class. No settings service
 * runs in this build, so no class has a value: get answers null and callers use their defaults.
 */
public final class SettingManager {

    private static final SettingManager INSTANCE = new SettingManager();

    private final Map<Class<?>, Object> values = new ConcurrentHashMap<>();
    private final Map<Class<?>, String> rawValues = new ConcurrentHashMap<>();

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    /** The setting of the class, or null where none was delivered. */
    public <T> T get(Class<T> type) {
        // cast checks the stored object against the class and lets null through, so a missing key
        // returns null.
        return type.cast(values.get(type));
    }

    /** Takes the setting of the class as delivered (and its raw text, where it came as text). */
    public <T> void put(Class<T> type, T value) {
        if (value == null) values.remove(type); else values.put(type, value);
    }

    /**
     * Fills only the raw-text map; get keeps returning null for the class until put is called.
     */
    public void putString(Class<?> type, String value) {
        if (value == null) rawValues.remove(type); else rawValues.put(type, value);
    }

    /** The setting of the class as its raw text, or null where none was delivered. */
    public String getString(Class<?> type) {
        return rawValues.get(type);
    }
}
