/*
 * A callback interface through which a search page reports clicks on result rows and on knowledge
 * card items.
 */
package com.ss.android.lark.search.dto

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/**
 * What a search page does with its results: a click on a result row, or on an item of the
 * knowledge card.
 */
interface SearchConfig {
    fun onResultClick(info: SearchBaseInfo, fromUser: Boolean, position: Int)

    fun onKnowledgeItemClick(info: SearchBaseInfo, expand: Boolean, position: Int)
}
