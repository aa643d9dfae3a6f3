/*
 * Declares typed reads and writes by string key, plus list storage, type checks and removal.
 */
package storage6

interface KeyValueStorage {

    /**
     * Unlike the Int, Boolean and defaulted String getters, this takes no default value.
     */
    fun getLong(key: String): Long

    fun getInt(key: String, defaultValue: Int): Int

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getString(key: String): String?

    fun getString(key: String, defaultValue: String): String?

    fun <T> getJSONArray(key: String, clazz: Class<T>): List<T>

    fun putLong(key: String, value: Long)

    fun putInt(key: String, value: Int)

    fun putBoolean(key: String, value: Boolean)

    fun putString(key: String, value: String)

    /**
     * The list is untyped here, and getJSONArray reads it back by element class.
     */
    fun putJSONArray(key: String, list: List<*>)

    fun <T> hasValueOfType(key: String, clazz: Class<T>): Boolean

    fun remove(key: String)

}
