/*
 * Holds one suggestion kind, recommended filters, under integer value 1.
 */
package com.bytedance.lark.pb.search.v2

/** The kinds of suggestion a search may ask for beside its results. */
enum class SuggestionType(val value: Int) {
    RECOMMENDED_FILTER(1)
}
