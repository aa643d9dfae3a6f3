/*
 * SECTION_ITEMS has ordinal 0 but value 1; map numbers through value.
 */
package com.bytedance.lark.pb.search.v2

/** How a search page's results are grouped. */
enum class ClusteringType(val value: Int) {
    SECTION_ITEMS(1)
}
