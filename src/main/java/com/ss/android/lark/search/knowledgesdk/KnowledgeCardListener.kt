/*
 * A callback interface that KnowledgeStreamView reports its three kinds of tap to.
 */
package com.ss.android.lark.search.knowledgesdk

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** What the user does on the knowledge card: taps it, expands it, or asks for more. */
interface KnowledgeCardListener {
    fun onItemClick(info: SearchBaseInfo)

    fun onItemExpand(info: SearchBaseInfo)

    fun onMoreClick()
}
