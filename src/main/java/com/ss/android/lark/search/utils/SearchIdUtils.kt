/*
 * Counts the queries sent in the current search session; the count lives in this object and
 * restarts whenever the session it was counted under differs from the current one.
 */
package com.ss.android.lark.search.utils

import searchsession.SearchSessionHolder

/**
 * The id of the search in progress (the shared search session's) and its order: how many knowledge
 * queries were sent in that session so far. A new session starts the order again at 0.
 */
object SearchIdUtils {
    private var orderSessionId = ""
    private var order = 0

    @JvmStatic
    fun getSearchId(): String = SearchSessionHolder.currentSession()

    @JvmStatic
    @Synchronized
    fun getSearchOrder(): Int {
        if (orderSessionId != getSearchId()) {
            orderSessionId = getSearchId()
            order = 0
        }
        return order
    }

    /** A query of the current search was sent: the next one has the next order. */
    @JvmStatic
    @Synchronized
    fun onQuerySent(searchId: String) {
        // Reading the order first resets it if the session moved on: order 2 in session S, then T
        // starts, and onQuerySent(T) gives 1.
        if (searchId == getSearchId()) order = getSearchOrder() + 1
    }
}
