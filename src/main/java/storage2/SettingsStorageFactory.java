/*
 * Hands out one SettingsStorage per name, cached in a static map shared by every factory instance.
 * The flag given on the first request for a name fixes how that storage is opened. Later requests
 * return the cached object whatever flag they pass.
 */
package storage2;

import java.util.concurrent.ConcurrentHashMap;

import com.bytedance.news.common.settings.internal.SettingsContext;

import settings4.SettingsEditor;
import settings4.SettingsStore;

public class SettingsStorageFactory implements SettingsStore {

    private static final ConcurrentHashMap<String, SettingsStorage> instances = new ConcurrentHashMap<>();

    @Override
    public SettingsEditor getEditor(String name) {
        return getBooleanEditor(name, false);
    }

    @Override
    public SettingsEditor getBooleanEditor(String name, boolean type) {
        SettingsStorage storage = instances.get(name);
        if (storage != null) {
            return storage;
        } else {
            storage = new SettingsStorage(SettingsContext.getContext(), name, type);
            instances.put(name, storage);
            return storage;
        }
    }
}
