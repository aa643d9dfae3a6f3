/*
 * Answers the search framework's configuration queries with fixed values: one section limited to
 * message entities, the message-search scene, caching turned off and a constant keyword.
 */
package search.recommend2

import app.search.ui.SearchDataSource
import com.bytedance.lark.pb.search.v1.Scene
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListViewModel
import com.ss.android.lark.pb.urecommend.SectionEntityType
import com.ss.android.lark.pb.usearch.SearchEntityType

class RecommendDataSource(
    private val viewModel: RecommendListViewModel
) : SearchDataSource {

    override fun getSectionTypes(): List<SectionEntityType> {
        // Builds a new single-element list on every call, so no list is shared between callers.
        return mutableListOf(
            SectionEntityType.Builder()
                .setEntityTypes(mutableListOf(SearchEntityType.MESSAGE))
                .build()
        )
    }

    override fun getSceneType() = Scene.Type.SEARCH_MESSAGES

    override fun isCached() = false

    override fun getKeyword(): String {
        // A fixed string rather than typed text, returned unchanged on every call.
        return "recommend.message.cache.key"
    }
}
