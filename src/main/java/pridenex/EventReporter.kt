/*
 * Declares a contract for reporting a named event with page, module, item, an SLI flag and two
 * parameter maps.
 */
package pridenex

interface EventReporter {
    fun setDebugMode(isDebug: Boolean)

    fun reportEvent(
        event: String,
        page: String,
        module: String,
        itemType: String,
        itemId: String,
        isSLIEvent: Boolean,
        cacheParams: Map<String, String>,
        realTimeParams: Map<String, String>
    )
}
