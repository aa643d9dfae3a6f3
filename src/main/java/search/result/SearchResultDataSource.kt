/*
 * Runs searches with local and remote both enabled, binding each search context to the current
 * session and tagging every received result as coming from groups.
 */
package search.result

import com.ss.android.lark.general.search.fragment.common.resultview.ResultListViewModel
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.service.SearchContext
import app.search.result3.SearchResultProcessor
import searchsession.SearchSessionHolder

class SearchResultDataSource(
    override val viewModel: ResultListViewModel
) : SearchResultProcessor {
    override val isLocalSearchEnabled: Boolean
        get() = true
    override val isRemoteSearchEnabled: Boolean
        get() = true

    override fun startSearch(config: SearchContext) {
        super.startSearch(config)
        // Set after the inherited startSearch, so the context ends up with the current session
        // from SearchSessionHolder.
        config.setSearchSession(SearchSessionHolder.currentSession())
        config.setUseSearchSession(true)
    }

    // 标记结果来自群组搜索
    override fun setResults(results: List<SearchBaseInfo>) {
        for (info in results) {
            info.searchLocation = "groups"
        }
    }
}
