/*
 * Declares a lookup turning a list of ids into UserFlags keyed by id.
 */
package userflags

interface FlagsFetcher {
    fun fetchFlags(ids: List<String>): Map<String, UserFlags>
}
