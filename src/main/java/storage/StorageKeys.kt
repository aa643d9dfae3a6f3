package storage

/** How storage keys are named. */
object StorageKeys {
    /**
     * The name a value moved over from SharedPreferences is kept under (the key with the `_sp`
     * suffix); such values are kept as text.
     */
    @JvmStatic
    fun altKey(key: String): String = key + "_sp"
}
