package com.ss.android.lark.search.service.compatible

import com.ss.android.lark.search.dto.service.SearchContext
import java.util.Date
import java.util.UUID

/**
 * A searcher of one search session: it takes the session's options ([updateSearchContext]), then
 * builds and sends a request for each page ([search]); answers go to the callback given in [bind].
 */
abstract class BaseSearcher {
    private val dispatcher = SearchDispatcher()
    private var sessionId: String = UUID.randomUUID().toString()
    private var contextId: String = ""
    private var requestTag: String = ""
    private var callback: SearchCallback? = null

    /** Joins the searcher to its session, the tag its answers carry and who receives them. */
    fun bind(sessionId: String, requestTag: String, callback: SearchCallback?) {
        this.sessionId = sessionId
        this.requestTag = requestTag
        this.callback = callback
        contextId = UUID.randomUUID().toString()
    }

    abstract fun updateSearchContext(searchContext: SearchContext)

    abstract fun search(query: String, paginationKey: String, offset: Int, fromEager: Boolean)

    protected fun getSearchDispatcher(): SearchDispatcher = dispatcher

    protected fun getSessionId(): String = sessionId

    protected fun getContextId(): String = contextId

    protected fun getRequestTag(): String = requestTag

    protected fun getCallback(): SearchCallback? = callback

    /** The key that tells the search service which search box the request came from. */
    protected fun getSourceKey(spotlight: Boolean): String = if (spotlight) SOURCE_SPOTLIGHT else SOURCE_SMART_SEARCH

    /** A date as seconds since the epoch, the unit of the request's time range. */
    protected fun toTimestamp(date: Date?): Long? = date?.let { it.time / 1000L }

    companion object {
        const val SOURCE_SMART_SEARCH = "smart_search"
        const val SOURCE_SPOTLIGHT = "spotlight"
    }
}
