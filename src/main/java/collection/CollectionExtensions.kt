/*
 * Insert helpers that skip an element already present by equality and never store a null map
 * value.
 */
package collection

/** Adds [element] unless the list holds an equal one already. */
fun <T> MutableList<T>.addOnce(element: T) {
    if (!contains(element)) add(element)
}

/** Puts [value] under [key], leaving the map as it is when the value is null. */
fun <K, V : Any> HashMap<K, V>.putToHashMap(key: K, value: V?) {
    if (value != null) put(key, value)
}
