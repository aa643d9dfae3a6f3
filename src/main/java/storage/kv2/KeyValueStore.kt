/*
 * Declares integer read and write by string key for a store.
 */
package storage.kv2

interface KeyValueStore {
    fun getInt(key: String): Int
    fun putInt(key: String, value: Int)
}
