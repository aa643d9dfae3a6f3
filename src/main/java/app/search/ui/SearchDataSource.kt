/*
 * Only the keyword, scene and sections must be given; the four state checks default to false, so a
 * plain source reads as idle, uncached, not empty and with no more to load.
 */
package app.search.ui

import com.bytedance.lark.pb.search.v1.Scene
import com.ss.android.lark.pb.urecommend.SectionEntityType

/**
 * What a recommendation list asks for: the key its results are cached under, the scene and the
 * sections of entity kinds of the request, and whether it is loading, cached, has nothing to ask or has more to load.
 */
interface SearchDataSource {
    fun getKeyword(): String?

    fun getSceneType(): Scene.Type

    fun getSectionTypes(): List<SectionEntityType>

    fun isLoading(): Boolean = false

    fun isCached(): Boolean = false

    fun isEmpty(): Boolean = false

    fun hasMore(): Boolean = false
}
