package im.message.meta

/** Puts the value under the key; answers the value the key held before, if any. */
fun <K, V> HashMap<K, V>.putToHashMap(key: K, value: V): V? = put(key, value)
