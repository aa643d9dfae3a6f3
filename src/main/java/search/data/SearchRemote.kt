/*
 * Declares remote search calls keyed by query text and a SearchContext: a first search, a
 * next-page fetch and a cancel, with results returned through the callback.
 */
package search.data

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.service.SearchContext

interface SearchRemote {
    fun search(
        query: String,
        searchOptions: SearchContext,
        callback: IGetDataCallback<SearchResponse>
    )

    fun searchNextPage(
        query: String,
        searchOptions: SearchContext,
        callback: IGetDataCallback<SearchResponse>
    )

    /**
     * Takes the same query and context as the search calls, but no callback.
     */
    fun cancel(query: String, searchOptions: SearchContext)
}
