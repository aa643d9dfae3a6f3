/*
 * Holds mutable search progress for one chat and search type, with every field initialized to an
 * empty or default value.
 */
package search.state

import com.ss.android.lark.search.dto.info.SearchBaseInfo

internal class ChatSearchState(val chatId: String, val searchType: Int) {
    var query: String = ""
    var total = 0
    var results: List<SearchBaseInfo> = ArrayList()
    var loaded: Boolean = false
    var hasMore = false
    /**
     * Nullable, although its initial value is non-null.
     */
    var nextToken: String? = ""
}
