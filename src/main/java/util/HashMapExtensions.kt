/*
 * Skips null values, so a key already present keeps its old value.
 */
package util

/** Puts [value] under [key]; a null value leaves the map as it is. */
fun <K, V : Any> HashMap<K, V>.putToHashMap(key: K, value: V?) {
    if (value != null) put(key, value)
}
