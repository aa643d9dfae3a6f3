/*
 * The renderer contract the coordinator calls: createRenderView when the card is empty, bindData
 * on each bind, onAppear after a bind, recycle when the view is taken off, and onDestroy at the
 * end.
 */
package com.ss.android.lark.search.knowledge

import android.view.View
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo

/** Renders the answer inside a unified knowledge card, driven by [UnifiedKnowledgeCardCoordinator]. */
interface KnowledgeCardRenderer2 {
    /**
     * The coordinator calls this only while the card holds no render view.
     */
    fun createRenderView(): View

    /** The render view was taken off the card. */
    fun recycle()

    /**
     * This is checked before onAppear is delivered.
     */
    fun isAttached(): Boolean

    fun bindData(renderInfo: KnowledgeInSearchInfo, itemRank: Int)

    /** The card came on screen. */
    fun onAppear()

    fun onDestroy()
}
