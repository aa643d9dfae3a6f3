/*
 * This is only an interface, and remove hands back a String whose meaning its implementations
 * define.
 */
package storage;

/** A string key-value store: get, set and remove by key. */
public interface KeyValueStore {
    String get(String key);

    void set(String key, String value);

    String remove(String key);
}
