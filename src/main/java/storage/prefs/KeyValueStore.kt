/*
 * Defines a string key-value store with optional defaults and wholesale clearing.
 */
package storage.prefs

interface KeyValueStore {
    fun getString(key: String, defaultValue: String = ""): String
    fun putString(key: String, value: String)
    fun clear()
}
