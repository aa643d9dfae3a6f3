/*
 * Supplies the name that SafeModeChecker uses for crash-profile lookup and for its key.
 */
package safemode2

interface SafeModeTarget<T> {
    fun name(): String
}
