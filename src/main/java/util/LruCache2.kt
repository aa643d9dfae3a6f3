/*
 * Thin wrapper over an access-ordered LinkedHashMap. Reads and writes move an entry to the end, so
 * entries() iterates from least to most recently used. No size limit is set.
 */
package util

public class LruCache2<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {

    /**
     * The true flag selects access order instead of insertion order.
     */
    private val map: LinkedHashMap<K, V> = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    public operator fun get(key: K): V? {
        return this.map.get(key)
    }

    public fun entries(): Set<Map.Entry<K, V>> {
        return map.entries
    }

    public fun isEmpty(): Boolean{
        return map.isEmpty()
    }

    public fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    public fun remove(key: K): V? {
        return map.remove(key)
    }


}
