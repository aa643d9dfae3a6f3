/*
 * Supplies search data for recommended group chats: it never reports loading, always returns one
 * fixed keyword string, uses the chat-search scene and requests a single section limited to
 * group-chat entities.
 */
package search.recommend

import app.search.ui.SearchDataSource
import com.bytedance.lark.pb.search.v1.Scene
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListViewModel
import com.ss.android.lark.pb.urecommend.SectionEntityType
import com.ss.android.lark.pb.usearch.SearchEntityType

class GroupChatRecommendSource(
    private val viewModel: RecommendListViewModel
) : SearchDataSource {

    override fun isLoading(): Boolean = false

    /**
     * Constant, so every call returns the same string.
     */
    override fun getKeyword(): String = "recommend.group.cache.key"

    override fun getSceneType(): Scene.Type = Scene.Type.SEARCH_CHATS

    /**
     * Builds a new mutable list on each call, holding exactly one section.
     */
    override fun getSectionTypes(): MutableList<SectionEntityType> {
        val list = ArrayList<SectionEntityType>()
        list.add(
            SectionEntityType.Builder()
                .entityTypes(mutableListOf(SearchEntityType.GROUP_CHAT))
                .build()
        )
        return list
    }
}
