/*
 * Every member but viewModel has a default, so a page overrides only its own hooks. By default
 * both searches run, and the list is neither finished, loading more nor empty. By default the
 * answer also goes straight to the list's own callback.
 */
package app.search.result3

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListViewModel
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.service.SearchContext

/**
 * A search page's own part of a result list: which searches it runs (local, remote), the states
 * the list reads (finished, loading more, empty), and its hooks on each search: the request's
 * options, the keyword, the results and the callback the answer goes to.
 */
interface SearchResultProcessor {
    /**
     * The only member without a default: the list whose state and callback this processor works
     * with.
     */
    val viewModel: ResultListViewModel

    val isLocalSearchEnabled: Boolean
        get() = true

    val isRemoteSearchEnabled: Boolean
        get() = true

    val isSearchFinished: Boolean
        get() = false

    val isLoadingMore: Boolean
        get() = false

    val isResultEmpty: Boolean
        get() = false

    /** Sets up the request's options before it is sent; the list's own options are already in. */
    fun startSearch(config: SearchContext) {}

    /** Runs before a search for the keyword; the callback gets what was found at once (null: nothing). */
    fun searchKeyword(query: String, isSearchDocFlip: Boolean, callback: ((PreSearchResult?) -> Unit)?) {
        // The default finds nothing, so a given callback hears null at once instead of never being
        // called.
        callback?.invoke(null)
    }

    fun setKeyword(keyword: String, isSearchDocFlip: Boolean) {}

    fun setResults(results: List<SearchBaseInfo>) {}

    /** The callback the search's answer goes to: the list's own, unless the page wraps it. */
    fun createDataCallback(container: ResultListViewModel.DataCallback): IGetDataCallback<SearchResponse> = container
}
