/*
 * Implementations give an optional URL but always a JSON string.
 */
package renderconfig

/** A same-layer render configuration: where it came from (a URL, or null) and its JSON. */
interface DebugListener {
    fun getUrl(): String?
    fun getConfigJson(): String
}
