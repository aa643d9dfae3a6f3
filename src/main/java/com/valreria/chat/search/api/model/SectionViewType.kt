package com.valreria.chat.search.api.model

/** The kinds of rows in a chat's section list, each with the view type number the list uses. */
enum class SectionViewType(val type: Int) {
    EMPTY(0),
    TIME(1),
    NORMAL(2),
    LAST(3),
    EXTERNAL(4);

    companion object {
        /** The kind with this view type number; an unknown number is [EMPTY]. */
        @JvmStatic
        fun fromType(type: Int): SectionViewType = values().firstOrNull { it.type == type } ?: EMPTY
    }
}
