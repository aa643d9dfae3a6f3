/*
 * A placeholder row whose kind is fixed at construction and can be read only through
 * getPlaceholderType.
 */
package com.ss.android.lark.search.dto.info

/** A row that only takes room in a result list (a header or a divider), of the given kind. */
class SearchPlaceholderInfo(private val placeholderType: Type) : SearchBaseInfo() {

    fun getPlaceholderType(): Type = placeholderType

    enum class Type {
        RECOMMEND_HISTORY_HEADER,
        DIVIDER_8DP,
        DIVIDER_14DP,
    }
}
