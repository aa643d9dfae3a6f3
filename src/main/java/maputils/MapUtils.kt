/*
 * Puts a key into a hash map only when its value is not null.
 */
package maputils

/** Puts [value] under [key]; a null value leaves the map as it is. */
fun <K, V> HashMap<K, V>.putToHashMap(key: K, value: V?) {
    if (value != null) put(key, value)
}
