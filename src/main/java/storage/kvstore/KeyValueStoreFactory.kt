/*
 * Declares how a key-value store is opened from a namespace and a key.
 */
package storage.kvstore

interface KeyValueStoreFactory {

    fun open(namespace: String, key: String): KeyValueStore
}
