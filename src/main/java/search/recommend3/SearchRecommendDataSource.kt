/*
 * Supplies the recommendation list's query settings to the shared search UI through the
 * SearchDataSource contract. Paging and caching are switched by TalreRel flags and a
 * SearchTalreRel cache. The requested sections and the smart-search scene are fixed.
 */
package search.recommend3

import com.bytedance.lark.pb.search.v1.Scene
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListViewModel
import com.ss.android.lark.pb.urecommend.SectionEntityType
import com.ss.android.lark.pb.usearch.SearchEntityType
import belvara.TalreRel
import belvara.SearchTalreRel

class SearchRecommendDataSource(
    private val recommendListViewModel: RecommendListViewModel
) : app.search.ui.SearchDataSource {

    private val cache = SearchTalreRel()

    /**
     * The result depends only on the TalreRel flag and not on any loaded data.
     */
    override fun hasMore(): Boolean = TalreRel.isRecommendHasMoreEnabled()

    /**
     * Returns a constant instead of user input, so every recommendation load shares one keyword.
     */
    override fun getKeyword(): String? = "top_result_recommend_list_cache"

    /**
     * Caching needs both the cache's support and the flag, so either one being false turns it off.
     */
    override fun isCached(): Boolean = cache.isCacheSupported() && TalreRel.isRecommendCacheEnabled()

    /**
     * Builds a new list on each call with three sections in order: users only, apps only, then one
     * mixed section of seven entity types.
     */
    override fun getSectionTypes(): MutableList<SectionEntityType> {
        val sectionEntities = mutableListOf<SectionEntityType>()
        sectionEntities.add(
            SectionEntityType.Builder()
                .entityTypes(mutableListOf<SearchEntityType>(SearchEntityType.USER))
                .build()
        )
        sectionEntities.add(
            SectionEntityType.Builder()
                .entityTypes(mutableListOf<SearchEntityType>(SearchEntityType.APP))
                .build()
        )
        sectionEntities.add(
            SectionEntityType.Builder()
                .entityTypes(
                    mutableListOf(
                        SearchEntityType.USER,
                        SearchEntityType.GROUP_CHAT,
                        SearchEntityType.DOC,
                        SearchEntityType.APP,
                        SearchEntityType.MESSAGE,
                        SearchEntityType.ONCALL,
                        SearchEntityType.THREAD
                    )
                )
                .build()
        )
        return sectionEntities
    }

    override fun getSceneType(): Scene.Type = Scene.Type.SMART_SEARCH
}
