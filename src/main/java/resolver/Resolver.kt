package resolver

interface Resolver {
    /**
     * Returns null when no value is found for the key.
     */
    fun findValue(key: String): Int?

    /** The service of [type] this resolver gives: itself when it is one, else null. */
    fun <T> resolve(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this) else null
}
