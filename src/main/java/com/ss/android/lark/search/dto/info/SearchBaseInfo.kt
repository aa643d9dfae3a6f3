/*
 * The base class that every search row type extends. Its fields are mutable and filled after
 * construction.
 */
package com.ss.android.lark.search.dto.info

/**
 * One row of search results: its id, the section header it falls under (id and label), its
 * title and subtitle with their highlight tags, and where in the search it was found.
 */
open class SearchBaseInfo(
    var id: String = "",
    var title: String? = null,
    var subTitle: String? = null,
) {
    /**
     * This is 0 until it is set.
     */
    var headerId: Long = 0L
    var headerLabelText: String? = null
    /**
     * This is an empty list by default and is never null, unlike subTitleTagList.
     */
    var titleTagList: List<TagContent> = emptyList()
    var subTitleTagList: List<TagContent>? = null
    var searchLocation: String? = null
    var isSelected: Boolean = false

    /**
     * This is never null: an unset label reads as an empty string.
     */
    fun getHeaderLabel(): String = headerLabelText ?: ""
}
