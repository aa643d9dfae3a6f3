/*
 * Describes an on-call recommendation query to the search UI through fixed values: a constant
 * cache keyword, the on-call search scene and one section type.
 */
package search.result2

import app.search.ui.SearchDataSource
import com.bytedance.lark.pb.search.v1.Scene
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListViewModel
import com.ss.android.lark.pb.urecommend.SectionEntityType
import com.ss.android.lark.pb.usearch.SearchEntityType

class OnCallRecommendSource(private val viewModel: RecommendListViewModel) : SearchDataSource {
    /**
     * Always false, so this source is never reported empty whatever the view model holds.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun getKeyword(): String {
        return "recommend.oncall.cache.key"
    }

    override fun getSectionTypes(): MutableList<SectionEntityType> {
        val sectionTypes2 = ArrayList<SectionEntityType>()
        // The only section matches ONCALL entities alone, and a new list is built on each call.
        val oncallType = SectionEntityType.Builder()
            .searchEntityTypes(mutableListOf(SearchEntityType.ONCALL))
            .build()
        sectionTypes2.add(oncallType)
        return sectionTypes2
    }

    override fun getSceneType(): Scene.Type {
        return Scene.Type.SEARCH_ONCALL_SCENE
    }
}
