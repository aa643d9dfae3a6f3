/*
 * Holds mutable search filter selections, each starting at an empty or default value.
 */
package search.state

import com.ss.android.lark.chat.search.NetSearchRequest
import com.ss.android.lark.search.constant.SearchConstants

class SearchFilterState {
    var selectedIds: List<String> = ArrayList()
    var filter: NetSearchRequest.Filter = NetSearchRequest.Filter.newBuilder().build()
    /**
     * Nullable, unlike the other fields.
     */
    var spaceType: SearchConstants.SpaceType? = SearchConstants.SpaceType.UNKNOWN
}
