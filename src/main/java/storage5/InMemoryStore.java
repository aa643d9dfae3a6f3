/*
 * Implements the key-value store interface on a plain HashMap that lives only in this instance's
 * memory.
 */
package storage5;

import java.util.HashMap;
import java.util.Map;

import storage.KeyValueStore;

public class InMemoryStore implements KeyValueStore {

    /**
     * 本地KV存储
     */
    private Map<String, String> values = new HashMap<>();

    @Override
    public String get(String key) {
        // Returns null both for a missing key and for a key that was stored with a null value.
        return values.get(key);
    }

    @Override
    public void set(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String remove(String key) {
        // Returns the value that was removed, or null if the key had no entry.
        return values.remove(key);
    }
}
