/*
 * Holds two search flags and the query text, and returns the three values from getObjects in that
 * order.
 */
package search.data

import base.ParamsBase

class SearchOptions(
    val fromHistory: Boolean,
    val isAdmin: Boolean,
    val query: String,
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(fromHistory, isAdmin, query)

    companion object Factory {
        // Default instance: both flags false and an empty query.
        fun create() = SearchOptions(fromHistory = false, isAdmin = false, query = "")
    }
}
