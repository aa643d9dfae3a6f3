/*
 * Declares a store that keys values by any object and reads them back as a type the caller
 * chooses.
 */
package storage.kvstore

interface KeyValueStore {
    fun put(key: Any?, value: Any?)

    fun <T> get(key: Any?): T

    fun <T> fetch(key: Any?): T
}
