package utils

/** Puts the value under the key; answers the value the key held before, if any. */
fun <K, V> HashMap<K, V>.putToHashMap(key: K, value: V): V? = put(key, value)

/** Appends the item to the list. */
fun <T> ArrayList<T>.addToArrayList(item: T): Boolean = add(item)

/** Adds the item unless the collection holds it already. */
fun <T> MutableCollection<T>.addOrIgnore(item: T): Boolean = if (contains(item)) false else add(item)
