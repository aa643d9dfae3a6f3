/*
 * A mutable set of request options, filled in before a search is sent. The session object is kept
 * opaque as Any?, and a separate flag decides whether the request carries it.
 */
package com.ss.android.lark.search.dto.service

import android.util.Pair
import com.bytedance.lark.pb.search.v2.QueryParserSupplier
import java.util.Date

/**
 * The options of one search request: where to continue from, the date range, the chats and
 * mentioned users to search in, per-chat hit counts, the filters that are on, and the search
 * session it belongs to, and the parsers to run over the query.
 */
class SearchContext {
    /**
     * This is empty by default.
     */
    var continueToken: String = ""
    /**
     * Either end of the pair may be null. The pair itself is null when no date range is set.
     */
    var dateRange: Pair<Date?, Date?>? = null
    var chatIds: List<String>? = null
    var mentionUserIds: List<String>? = null
    var chatHitCounts: Map<String, Int>? = null
    var isBlocked: Boolean = false
    var isSubmitted: Boolean = false
    var isTimeFiltered: Boolean = false
    var chatFilterNames: List<String> = emptyList()
    var queryParsers: MutableList<QueryParserSupplier>? = null
    /**
     * The session is stored and returned exactly as given. Setting it does not make the request
     * carry it; setUseSearchSession does that.
     */
    private var searchSession: Any? = null
    /**
     * This defaults to false, so no session is sent until it is switched on.
     */
    private var useSearchSession: Boolean = false

    fun setSearchSession(session: Any?) {
        searchSession = session
    }

    fun getSearchSession(): Any? = searchSession

    fun setUseSearchSession(use: Boolean) {
        useSearchSession = use
    }

    /** The request carries the search session (for the server to join its pages). */
    fun isUseSearchSession(): Boolean = useSearchSession
}
