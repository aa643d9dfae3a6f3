package resolver

interface Resolver {
    /**
     * Returns null when no value is found for the key.
     */
    fun findValue(key: String): Int?
}
