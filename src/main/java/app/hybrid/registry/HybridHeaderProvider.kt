/*
 * A lambda mapping a URL to headers can implement it.
 */
package app.hybrid.registry

/** Adds its own request headers to a hybrid page's load. */
fun interface HybridHeaderProvider {
    fun provide(url: String): Map<String, String>
}
