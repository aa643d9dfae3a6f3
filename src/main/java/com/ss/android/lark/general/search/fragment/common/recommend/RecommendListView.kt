/*
 * Keeps the host fragment that shows a recommendation list and hands it back; the host's getItems
 * may return null as well as a list.
 */
package com.ss.android.lark.general.search.fragment.common.recommend

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** The recommendation list of a search page, shown in its fragment, which holds the rows shown. */
open class RecommendListView(private val fragment: Host) {

    fun getFragment(): Host = fragment

    /** The fragment a recommendation list shows in. */
    interface Host {
        fun getItems(): List<SearchBaseInfo>?
    }
}
