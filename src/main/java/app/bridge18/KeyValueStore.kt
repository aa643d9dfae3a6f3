package app.bridge18

/**
 * Keeps the meeting modules' settings by key: [put] and [get] in the store shared by every user,
 * [putOrUpdate] and [getOrDefault] in the signed-in user's own. A value's type is that of the value
 * given (the default, when reading).
 */
interface KeyValueStore {
    fun <T : Any> put(key: String, value: T)

    fun <T : Any> putOrUpdate(key: String, value: T)

    fun <T : Any> get(key: String, value: T): T?

    fun <T : Any> getOrDefault(key: String, value: T): T?
}
