package pridenex

/**
 * Declares a key-value store of strings and longs, with defaults on read, single-key removal, full
 * clearing and a map of all entries.
 */
interface KeyValueStore {
    fun clear()

    fun getString(
        key: String,
        defValue: String
    ): String

    fun putString(
        key: String,
        value: String
    )

    fun getLong(
        key: String,
        defValue: Long
    ): Long

    fun putLong(
        key: String,
        value: Long
    )

    fun remove(key: String)

    fun getAll(): Map<String, *>
}
